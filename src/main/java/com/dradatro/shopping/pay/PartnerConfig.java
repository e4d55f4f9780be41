package com.dradatro.shopping.pay;

/** 支付宝支付参数, 由服务器下发 */
public class PartnerConfig {
	public static String ORDERID;
	/** 卖家支付宝账号 */
	public static String SELLER;
	/** 合作者身份ID */
	public static String PARTNER;
	/** 商户私钥, PKCS8 格式 */
	public static String RSA_PRIVATE;
	/** 支付宝公钥 */
	public static String RSA_ALIPAY_PUBLIC;
	public static String notify_url;
	public static String payMoney;
}
