/*
 * Product detail filled by Gson from the product_detail reply. Every value, prices included, stays
 * as the text the server sent, so any arithmetic needs parsing first.
 */
package com.dradatro.app.advancedA65702.bean;

/** 产品详情 */
public class ProductDetailBean extends BaseEntity {
	private String productName;
	private String className;
	private String company;
	private String price;
	private String proPrice;
	private String tel;
	private String buyUrl;
	private String detail;

	public String getProductName() {
		return productName;
	}

	public String getClassName() {
		return className;
	}

	public String getCompany() {
		return company;
	}

	public String getPrice() {
		return price;
	}

	public String getProPrice() {
		return proPrice;
	}

	public String getTel() {
		return tel;
	}

	public String getBuyUrl() {
		return buyUrl;
	}

	public String getDetail() {
		return detail;
	}
}
