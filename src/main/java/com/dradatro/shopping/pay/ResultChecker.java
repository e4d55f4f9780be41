/*
 * Checks the RSA signature inside a payment result string against the public key in PartnerConfig
 * and returns one of three int codes. checkSign cuts out the text inside result={...} and reads
 * the quoted sign value. It then verifies the text before &sign_type using SHA1WithRSA.
 */
package com.dradatro.shopping.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** 用支付宝公钥验证支付结果的签名 */
public class ResultChecker {
	/**
	 * Returned when the result text has no &sign=" field.
	 */
	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;
	private String mContent;

	public ResultChecker(String content) {
		mContent = content;
	}

	public int checkSign() {
		try {
			// Keeps what lies between the first result={ and the last }, e.g.
			// result={a=1&sign_type="RSA"&sign="xyz"} gives a=1&sign_type="RSA"&sign="xyz".
			String result = mContent.substring(mContent.indexOf("result={") + "result={".length(),
					mContent.lastIndexOf("}"));
			int signStart = result.indexOf("&sign=\"");
			if (signStart < 0) {
				return RESULT_INVALID_PARAM;
			}
			String sign = result.substring(signStart + "&sign=\"".length(), result.indexOf("\"", signStart + 7));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(PartnerConfig.RSA_ALIPAY_PUBLIC, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(key);
			// Only the part before &sign_type is signed, so the sign_type and sign fields are left
			// out of the check.
			signature.update(result.substring(0, result.indexOf("&sign_type")).getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? RESULT_CHECK_SIGN_SUCCEED
					: RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			// Any parsing, decoding or key error counts as a failed check rather than being
			// thrown.
			return RESULT_CHECK_SIGN_FAILED;
		}
	}
}
