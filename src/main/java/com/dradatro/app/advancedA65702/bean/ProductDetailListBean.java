/*
 * product_detail reply: the detail itself plus its list of banner images.
 */
package com.dradatro.app.advancedA65702.bean;

import java.util.List;

/** 产品详情与图片 */
public class ProductDetailListBean extends BaseEntity {
	private ProductDetailBean bean;
	private List<ProductDeailBannerBean> list;

	public ProductDetailBean getBean() {
		return bean;
	}

	public List<ProductDeailBannerBean> getList() {
		return list;
	}
}
