/*
 * Request to set an order's state on the order_state path, parsed into Status.
 */
package com.dradatro.shopping.parser;

import com.dradatro.app.advancedA65702.parser.BaseParser;
import com.dradatro.shopping.bean.Status;

/** 修改订单状态 */
public class MyorderstateParser extends BaseParser {

	public MyorderstateParser(String orderId, String state) {
		super("order_state", Status.class);
		put("orderId", orderId);
		put("state", state);
	}
}
