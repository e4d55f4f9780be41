/*
 * News module fragment built on MiddleFragment; the three-argument constructor forwards position.
 */
package com.dradatro.app.advancedA65702;

/** 新闻模块 */
public class NewsFragment extends MiddleFragment {

	public NewsFragment() {
	}

	public NewsFragment(String classId, int index, int position) {
		super(position);
	}
}
