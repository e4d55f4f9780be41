/*
 * Signs order text with a Base64 PKCS#8 RSA private key using SHA1withRSA, and returns the
 * signature as one-line Base64, or null if any step throws.
 */
package com.dradatro.shopping.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/** 订单信息的 RSA 签名 */
public class Rsa {

	/** SHA1withRSA 签名, 私钥与签名均为 Base64 */
	public static String sign(String content, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the signature free of line breaks so it can sit inside a quoted sign
			// value.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
