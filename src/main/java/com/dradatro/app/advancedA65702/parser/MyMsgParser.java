/*
 * Message request on the msg path for an app and a user group, parsed into MsgBean.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.MsgBean;

/** 消息中心 */
public class MyMsgParser extends BaseParser {

	public MyMsgParser(String appId, String groupId) {
		super("msg", MsgBean.class);
		put("appId", appId);
		put("groupId", groupId);
	}
}
