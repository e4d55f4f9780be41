/*
 * Single-page module fragment built on MiddleFragment, which receives the position.
 */
package com.dradatro.app.advancedA65702;

/** 单页模块 */
public class SingleFragment extends MiddleFragment {

	public SingleFragment() {
	}

	public SingleFragment(int position) {
		super(position);
	}
}
