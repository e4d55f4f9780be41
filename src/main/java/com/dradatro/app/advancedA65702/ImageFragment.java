/*
 * Image module: shows the shared top bar titled by its menu position.
 */
package com.dradatro.app.advancedA65702;

/** 图片模块 */
public class ImageFragment extends MiddleFragment {

	public ImageFragment() {
	}

	public ImageFragment(String classId, int index, int position) {
		super(position);
	}
}
