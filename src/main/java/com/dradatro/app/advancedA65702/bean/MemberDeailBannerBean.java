/*
 * A single image entry for a detail page banner.
 */
package com.dradatro.app.advancedA65702.bean;

/** 详情图片 */
public class MemberDeailBannerBean extends BaseEntity {
	private String image;

	public String getImage() {
		return image;
	}
}
