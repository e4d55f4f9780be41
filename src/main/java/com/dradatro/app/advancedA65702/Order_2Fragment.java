/*
 * Function list module fragment built on MiddleFragment, which receives the position.
 */
package com.dradatro.app.advancedA65702;

/** 功能列表模块 */
public class Order_2Fragment extends MiddleFragment {

	public Order_2Fragment() {
	}

	public Order_2Fragment(int position) {
		super(position);
	}
}
