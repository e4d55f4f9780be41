/*
 * One comment from the user's comment list, filled by Gson from the server JSON.
 */
package com.dradatro.app.advancedA65702.bean;

/** 评论 */
public class EntityComment extends BaseEntity {
	private String title;
	private String content;
	private String replyTime;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getReplyTime() {
		return replyTime;
	}
}
