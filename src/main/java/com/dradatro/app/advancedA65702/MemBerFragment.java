/*
 * Member module: shows the shared top bar titled by its menu position.
 */
package com.dradatro.app.advancedA65702;

/** 会员模块 */
public class MemBerFragment extends MiddleFragment {

	public MemBerFragment() {
	}

	public MemBerFragment(String classId, int index, int position) {
		super(position);
	}
}
