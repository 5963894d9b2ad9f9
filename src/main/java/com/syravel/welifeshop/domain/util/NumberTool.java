/*
 * Helpers for rounding a double, formatting it to two decimals and masking part of a string.
 */
package com.syravel.welifeshop.domain.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberTool {
	public static int getRound(double number) {
		BigDecimal bigDecimal = new BigDecimal(number);
		// HALF_UP on the exact binary value: 2.5 gives 3, -2.5 gives -3.
		return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
	}
	
	public static String getDecimalFormatByTow(double number) {
		DecimalFormat decimalFormat = new DecimalFormat("######0.00");
		return decimalFormat.format(number);
	}
	
	public static String encryptionString(String phone, int start, int end) {
		StringBuffer outNumber = new StringBuffer();

		for(int i = 0; i < phone.length(); i++) {
			// The range is inclusive: "13812345678" with 3 and 6 gives "138****5678".
			if(i <= end && i >= start) {
				outNumber.append("*");
			} else {
				outNumber.append(phone.charAt(i));
			}
		}
		
		return outNumber.toString();
	}
}
