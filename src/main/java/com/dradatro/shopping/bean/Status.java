/*
 * ret reply of the order state change request.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 订单状态修改结果 */
public class Status extends BaseEntity {
	private String ret;

	public String getRet() {
		return ret;
	}
}
