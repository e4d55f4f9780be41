/*
 * Request for the products of one class on the product_list path, parsed into ProductListBean.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.ProductListBean;

/** 产品列表 */
public class ProductListParser extends BaseParser {

	public ProductListParser(String classId) {
		super("product_list", ProductListBean.class);
		put("classId", classId);
	}
}
