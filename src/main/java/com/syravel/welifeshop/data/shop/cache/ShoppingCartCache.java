/*
 * Declares an empty interface with no methods or constants.
 */
package com.syravel.welifeshop.data.shop.cache;

public interface ShoppingCartCache {
}
