/*
 * Converts strings to and from Base64 using Android's Base64 codec with DEFAULT flags.
 */
package com.syravel.welifeshop.external.tool;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64编码、解码类.
 * 
 */
public class Base64Utils {

	/**
	 * Null or empty input returns null; otherwise the UTF-8 bytes are Base64-decoded and read back
	 * as UTF-8, with null returned if that charset is unavailable.
	 */
	public static String decryptBASE64(String key) {  
        if (key == null || key.length() == 0) {  
            return null;  
        }  
        try {  
            byte[] inputByteArray = key.getBytes("UTF-8");  
            byte[] outputByteArray = Base64.decode(inputByteArray, 0,  
                    inputByteArray.length, Base64.DEFAULT);  
            return new String(outputByteArray, "UTF-8");  
        } catch (UnsupportedEncodingException e) {  
            e.printStackTrace();  
        }  
        return null;  
    } 
	
    public static String encode(String toEncode) {
        byte[] toEncodeAsBytes = toEncode.getBytes();
        String result = Base64.encodeToString(toEncodeAsBytes, Base64.DEFAULT);
        return result;
    }
}
