/*
 * Holds the server's ret code for an add-comment request.
 */
package com.dradatro.app.advancedA65702.bean;

/** 发表评论结果 */
public class EntityAddComment extends BaseEntity {
	private String ret;

	public String getRet() {
		return ret;
	}
}
