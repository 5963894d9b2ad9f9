package com.syravel.welifeshop.domain.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the UTF-8 bytes of a string, as 32 hex digits.
 */
public class Md5Tool {
	/**
	 * Lower-case hex.
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has MD5.
			throw new IllegalStateException(e);
		}
	}

	public static String getMD5(String text) {
		return md5(text);
	}

	/**
	 * Upper-case hex.
	 */
	public static String MD5(String text) {
		return md5(text).toUpperCase();
	}
}
