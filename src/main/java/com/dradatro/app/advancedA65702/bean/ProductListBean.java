/*
 * product_list reply holding the product rows.
 */
package com.dradatro.app.advancedA65702.bean;

import java.util.List;

/** 产品列表 */
public class ProductListBean extends BaseEntity {
	private List<ProducListBean> list;

	public List<ProducListBean> getList() {
		return list;
	}
}
