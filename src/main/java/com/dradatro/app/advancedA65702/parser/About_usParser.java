/*
 * Request for the about_us path with the appId, parsed into AboutUsBean.
 */
package com.dradatro.app.advancedA65702.parser;

import com.example.searchapp.bean.AboutUsBean;

/** 关于我们 */
public class About_usParser extends BaseParser {

	public About_usParser(String appId) {
		super("about_us", AboutUsBean.class);
		put("appId", appId);
	}
}
