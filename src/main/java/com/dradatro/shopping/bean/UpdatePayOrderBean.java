/*
 * pay_order reply. Alongside ret, it carries the account, partner id, key texts, notify URL and
 * amount that the server sends for one payment, all as strings.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 支付宝支付参数 */
public class UpdatePayOrderBean extends BaseEntity {
	private String ret;
	private String account;
	private String parentId;
	private String privatekey;
	private String publickey;
	private String notifyurl;
	private String paymoney;

	public String getRet() {
		return ret;
	}

	public String getAccount() {
		return account;
	}

	public String getParentId() {
		return parentId;
	}

	public String getPrivatekey() {
		return privatekey;
	}

	public String getPublickey() {
		return publickey;
	}

	public String getNotifyurl() {
		return notifyurl;
	}

	public String getPaymoney() {
		return paymoney;
	}
}
