/*
 * Supply and demand module fragment built on MiddleFragment, forwarding the position.
 */
package com.dradatro.app.advancedA65702;

/** 供求模块 */
public class SupplyFragment extends MiddleFragment {

	public SupplyFragment() {
	}

	public SupplyFragment(String classId, int index, int position) {
		super(position);
	}
}
