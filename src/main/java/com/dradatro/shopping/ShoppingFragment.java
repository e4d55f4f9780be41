/*
 * Shop or group-buy module showing the shared top bar; the one-argument constructor takes its
 * title from the menu entry at Info.shopping_position.
 */
package com.dradatro.shopping;

import com.dradatro.app.advancedA65702.MiddleFragment;
import com.dradatro.app.advancedA65702.tool.Info;

/** 商城 / 团购模块 */
public class ShoppingFragment extends MiddleFragment {
	/** 当前是否团购 */
	public static boolean isGroupon;

	public ShoppingFragment() {
	}

	public ShoppingFragment(String classId, int index, int position) {
		super(position);
	}

	public ShoppingFragment(String classId) {
		this(classId, 0, Info.shopping_position);
	}
}
