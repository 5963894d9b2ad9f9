package com.syravel.welifeshop.domain.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of passwords before they are sent.
 */
public class DecEncryption {
	/**
	 * DES (ECB, PKCS5 padding) of the UTF-8 text; the key is the first 8 bytes of key. The result
	 * is Base64 without line breaks.
	 */
	public static String encrypt(String text, String key) throws Exception {
		Charset utf8 = Charset.forName("UTF-8");
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(utf8))));
		return Base64.encodeToString(cipher.doFinal(text.getBytes(utf8)), Base64.NO_WRAP);
	}
}
