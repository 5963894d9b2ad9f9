/*
 * Declares a marker interface with no methods, so implementing it requires nothing.
 */
package com.syravel.welifeshop.data.my_common.cache;

public interface CommonCache {
}
