/*
 * Null-safe string checks: null counts as empty, and null never matches any expected length.
 */
package com.syravel.welifeshop.domain.util;

public class ArgumentChecker {
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
	
	public static boolean notExpectedLength(String str, int length) {
		return str == null || str.length() != length;
	}
}
