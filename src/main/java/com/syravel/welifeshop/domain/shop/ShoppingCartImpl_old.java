/*
 * Declares an empty public class in the shop package with no fields, constructors or methods.
 */
package com.syravel.welifeshop.domain.shop;

public class ShoppingCartImpl_old {
}
