/*
 * Declares a class with no fields or methods, so it builds no request.
 */
package com.syravel.welifeshop.domain.common.logic;

public class ShopCardLogic {
}
