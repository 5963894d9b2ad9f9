package com.syravel.welifeshop;

/**
 * A string-keyed object cache where each entry has an expiration in milliseconds.
 */
public interface ObjectCachePool {
    void put(String tag, Object object);

    void put(String tag, Object object, long expirationMillis);

    Object get(String tag);

    Object remove(String tag);

    /**
     * <p> Description: get a object from cache pool withou remove the object </p>
     *
     * @param tag
     * @return Object
     */
    Object peek(String tag);

    boolean hasObject(String tag);
}
