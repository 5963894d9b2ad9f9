/*
 * Declares an empty class with no fields or methods.
 */
package com.syravel.welifeshop.external.alipay;

public class AlipayHodler {
}
