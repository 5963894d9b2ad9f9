/*
 * Keeps a small in-memory map of tagged objects, each stamped with a deadline on the uptime clock.
 * put prunes the map and then stores or replaces the entry for a tag. get and remove take the
 * entry out, while peek and hasObject leave it in place. Expiry is checked only inside checkPool,
 * so a lookup can return an item whose deadline has passed.
 */
package com.syravel.welifeshop;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ObjectCachePoolImpl implements ObjectCachePool {
    /**
     * Default lifetime of 20,000 ms.
     */
    private final long DURATION_DEFAULT_EXPIRATION = TimeUnit.SECONDS.toMillis(20);
    /**
     * checkPool trims only when the map already holds more than 5 entries, before the insert. The
     * map can therefore reach six entries: 6 are pruned to 5, then the new item makes 6.
     */
    private final int  MAX_SIZE                    = 5;

    private Map<String, CacheItem> mPools;

    public ObjectCachePoolImpl() {
        mPools = new HashMap<>();
    }

    @Override
    public void put(String tag, Object object) {
        put(tag, object, DURATION_DEFAULT_EXPIRATION);
    }

    @Override
    public void put(String tag, Object object, long expirationMillis) {
        // An empty or null tag, or a null object, is ignored and nothing is stored.
        if (TextUtils.isEmpty(tag) || null == object) {
            return;
        }
        checkPool();
        // The deadline is now plus the lifetime. At uptime 1,000 ms with the default lifetime, the
        // deadline is 21,000. The uptime clock pauses in deep sleep.
        CacheItem item = new CacheItem(object, expirationMillis + SystemClock.uptimeMillis());
        mPools.put(tag, item);
    }

    @Override
    public Object get(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        CacheItem item = mPools.get(tag);
        // Removing the entry here makes get a one-time read.
        mPools.remove(tag);

        return item == null ? null : item.obj;
    }

    @Override
    public Object remove(String tag) {
        return get(tag);
    }

    @Override
    public Object peek(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        CacheItem item = mPools.get(tag);
        return item == null ? null : item.obj;
    }

    @Override
    public boolean hasObject(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }

        // Returns true even for an expired entry.
        return mPools.containsKey(tag);
    }

    // Drops expired items; if still too full, evicts the item that expires soonest.
    private void checkPool() {
        if (mPools.size() <= MAX_SIZE) {
            return;
        }
        String minKey                      = "";
        long   minExpirationTime           = Long.MAX_VALUE;

        Iterator<Map.Entry<String, CacheItem>> iter = mPools.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, CacheItem> entry = iter.next();
            if (isExpired(entry.getValue())) {
                iter.remove();
            } else {
                if (minExpirationTime > entry.getValue().expirationMillis) {
                    minExpirationTime = entry.getValue().expirationMillis;
                    minKey = entry.getKey();
                }
            }
        }

        // This is reached only if at least six unexpired entries remain, so the loop set minKey to
        // a real key.
        if (mPools.size() > MAX_SIZE) {
            mPools.remove(minKey);
        }
    }

    private boolean isExpired(CacheItem item) {
        // The comparison is strict, so an item exactly at its deadline still counts as live.
        return SystemClock.uptimeMillis() > item.expirationMillis;
    }

    private class CacheItem {
        public Object obj;
        public long expirationMillis;

        public CacheItem(Object obj, long expirationMillis) {
            this.obj = obj;
            this.expirationMillis = expirationMillis;
        }
    }
}
