/*
 * Order list request on the myorder path for one app and user, with type choosing ORDER_LIST or
 * TGORDER_LIST, parsed into MyOrderList.
 */
package com.dradatro.shopping.parser;

import com.dradatro.app.advancedA65702.parser.BaseParser;
import com.dradatro.shopping.bean.MyOrderList;

/** 我的订单, type 为 ORDER_LIST 或 TGORDER_LIST */
public class MyorderParser extends BaseParser {

	public MyorderParser(String appId, String userId, String type) {
		super("myorder", MyOrderList.class);
		put("appId", appId);
		put("userId", userId);
		put("type", type);
	}
}
