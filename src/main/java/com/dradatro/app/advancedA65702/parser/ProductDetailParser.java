/*
 * Request for one product's detail and images on the product_detail path, parsed into
 * ProductDetailListBean.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.ProductDetailListBean;

/** 产品详情 */
public class ProductDetailParser extends BaseParser {

	public ProductDetailParser(String productId) {
		super("product_detail", ProductDetailListBean.class);
		put("productId", productId);
	}
}
