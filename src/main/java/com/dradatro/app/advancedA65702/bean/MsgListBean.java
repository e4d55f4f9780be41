/*
 * One message with title, content and date text, filled by Gson.
 */
package com.dradatro.app.advancedA65702.bean;

/** 消息 */
public class MsgListBean extends BaseEntity {
	private String title;
	private String content;
	private String msgDate;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getMsgDate() {
		return msgDate;
	}
}
