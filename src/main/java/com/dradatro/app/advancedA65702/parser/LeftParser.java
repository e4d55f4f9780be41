/*
 * Request for the left path with the appId, parsed into LeftAppInfoList menu settings.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;

/** 菜单配置 */
public class LeftParser extends BaseParser {

	public LeftParser(String appId) {
		super("left", LeftAppInfoList.class);
		put("appId", appId);
	}
}
