/*
 * Lottery module: shows the shared top bar titled by its menu position.
 */
package com.dradatro.app.advancedA65702;

/** 抽奖模块 */
public class LotteryFragment extends MiddleFragment {

	public LotteryFragment() {
	}

	public LotteryFragment(int position) {
		super(position);
	}
}
