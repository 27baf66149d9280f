/*
 * Produces the request signature used in the Authorization header of the library's posts.
 * generateHash joins the method, the MD5 hex of the body, the content type, the date header and
 * the URL with newlines. It computes HMAC-SHA1 over that text, keyed by the app secret
 * concatenated with a fixed secret, and returns the Base64 result without line wraps. The Mac
 * lives in a static field and is rebuilt on every call, so the methods are synchronized.
 */
package com.bravovel.notifypassive.utils;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtilNew {

	private static Mac mMac;
	private static  SecretKeySpec signingKey;

	private static final String CONTENT_TYPE = "application/json";
	private static final String POST_DATA = "POST";
		
	public static synchronized String generateHash(String params, String date,
			String urls, Context context ) {
		String signatureReceived = null;
		String rawParameters = null;

		String md5 = getMd5(params.toString());
		rawParameters = POST_DATA + "\n" + md5 + "\n" + CONTENT_TYPE
				+ "\n" + date + "\n" + urls;
		String SYS_SECRET = "YOUR_SYS_SECRET";
		
		String CONSUMER_SECRET = NotiphiUtility.getAppSecret(context);
		try {
			setKey(CONSUMER_SECRET + SYS_SECRET);
			byte[] signBytes = mMac.doFinal(rawParameters.getBytes());

			signatureReceived = encodeBase64(signBytes);
		} catch (Exception e) {
			// Any failure while keying or signing leaves the result null.
			e.printStackTrace();
		}

		return signatureReceived;
	}
	
	private static synchronized String encodeBase64(byte[] data) {
		int flags = Base64.NO_WRAP;
		return Base64.encodeToString(data, flags);
	}

	private static synchronized void setKey(String AWSSecretKey) throws Exception {
		mMac = Mac.getInstance("HmacSHA1");
		byte[] keyBytes = AWSSecretKey.getBytes("UTF8");
		signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
		mMac.init(signingKey);
	}

	/*
	 * Calculate the MD5 string
	 */
	private static String getMd5(String in) {
		MessageDigest digest;
		String hash = "";
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(in.getBytes());
			byte[] messageDigest = digest.digest();
			int len = messageDigest.length;
			StringBuilder sb = new StringBuilder(len << 1);
			for (int i = 0; i < len; i++) {
				// Each byte becomes two lowercase hex digits, high nibble first: 0xA3 gives "a"
				// then "3", so the 16 digest bytes make a 32-character string.
				sb.append(Character.forDigit((messageDigest[i] & 0xf0) >> 4, 16));
				sb.append(Character.forDigit(messageDigest[i] & 0x0f, 16));
			}

			hash = new String(sb);
		} catch (NoSuchAlgorithmException e) {
		}
		return hash;
	}
}
