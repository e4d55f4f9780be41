/*
 * One product row from the product_list reply: id and name.
 */
package com.dradatro.app.advancedA65702.bean;

/** 产品列表项 */
public class ProducListBean extends BaseEntity {
	private String productId;
	private String productName;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}
}
