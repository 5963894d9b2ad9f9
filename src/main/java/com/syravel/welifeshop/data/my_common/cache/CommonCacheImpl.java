/*
 * Implements CommonCache with no fields or methods, since the interface declares none.
 */
package com.syravel.welifeshop.data.my_common.cache;

public class CommonCacheImpl implements CommonCache{
}
