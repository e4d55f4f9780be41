/*
 * Holds one order's id, title, count, amount, creation date and status as strings; only the status
 * has a setter, so it is the one value callers can change after the object is built.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 订单 */
public class MyOrder extends BaseEntity {
	private String orderid;
	private String title;
	private String count;
	private String paymoney;
	private String createDate;
	private String status;

	public String getOrderid() {
		return orderid;
	}

	public String getTitle() {
		return title;
	}

	public String getCount() {
		return count;
	}

	public String getPaymoney() {
		return paymoney;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
