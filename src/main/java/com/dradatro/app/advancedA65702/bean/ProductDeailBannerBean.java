package com.dradatro.app.advancedA65702.bean;

/** 产品详情图片, 与会员详情图片同形, 以便共用图片浏览 */
public class ProductDeailBannerBean extends MemberDeailBannerBean {
}
