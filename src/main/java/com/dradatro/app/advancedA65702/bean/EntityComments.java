/*
 * The user's comments, as returned by the comment request from CommentParser.
 */
package com.dradatro.app.advancedA65702.bean;

import java.util.List;

/** 我的评论列表 */
public class EntityComments extends BaseEntity {
	private List<EntityComment> comments;

	public List<EntityComment> getComments() {
		return comments;
	}
}
