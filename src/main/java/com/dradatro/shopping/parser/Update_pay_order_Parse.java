/*
 * Request for an order's payment parameters on the pay_order path, with type choosing ORDER_PAY or
 * TGORDER_PAY, parsed into UpdatePayOrderBean.
 */
package com.dradatro.shopping.parser;

import com.dradatro.app.advancedA65702.parser.BaseParser;
import com.dradatro.shopping.bean.UpdatePayOrderBean;

/** 取支付参数, type 为 ORDER_PAY 或 TGORDER_PAY */
public class Update_pay_order_Parse extends BaseParser {

	public Update_pay_order_Parse(String appId, String userId, String orderId, String type) {
		super("pay_order", UpdatePayOrderBean.class);
		put("appId", appId);
		put("userId", userId);
		put("orderId", orderId);
		put("type", type);
	}
}
