/*
 * Message list returned by the msg request from MyMsgParser.
 */
package com.dradatro.app.advancedA65702.bean;

import java.util.List;

/** 消息列表 */
public class MsgBean extends BaseEntity {
	private List<MsgListBean> msglistBean;

	public List<MsgListBean> getMsglistBean() {
		return msglistBean;
	}
}
