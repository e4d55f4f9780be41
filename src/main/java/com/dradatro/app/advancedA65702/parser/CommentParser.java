/*
 * Comment list request for a user on the comment path, parsed into EntityComments.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.EntityComments;

/** 我的评论 */
public class CommentParser extends BaseParser {

	public CommentParser(String userId) {
		super("comment", EntityComments.class);
		put("userId", userId);
	}
}
