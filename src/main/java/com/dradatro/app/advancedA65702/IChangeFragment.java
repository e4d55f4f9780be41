/*
 * Implemented by the main activity so side menus can swap the middle module.
 */
package com.dradatro.app.advancedA65702;

/** 主界面切换中间模块 */
public interface IChangeFragment {
	/**
	 * The position is the index of the tapped row in the left menu list.
	 */
	void changeFragment(int position);
}
