/*
 * Home module: shows the shared top bar titled by its menu position.
 */
package com.dradatro.app.advancedA65702;

/** 首页模块 */
public class MainFragment extends MiddleFragment {

	public MainFragment() {
	}

	public MainFragment(int position) {
		super(position);
	}
}
