/*
 * Keeps the logged-in user's ID in a disc cache under one fixed key. cacheLoginedUser writes it,
 * on the given executor when there is one. getCurrentUserId reads it back only while the entry's
 * cache time is within the interface's two-hour window, and otherwise returns null.
 */
package com.syravel.welifeshop.data.user.cache;

import com.syravel.welifeshop.data.ThreadExecutor;

import java.io.File;

import moon.android.cache.disc.DiscCache;
import moon.android.io.FileManager;
import moon.android.util.logging.Logger;

public class UserCacheImpl implements  UserCache {
    private final String LOG_TAG = UserCacheImpl.class.getSimpleName();
    private final String kKeyCurrentLoginedUserId = "user_current_logined_user_id";
    private final DiscCache mDiscCache;
    private final ThreadExecutor mExecutor;

    public UserCacheImpl(DiscCache discCache, ThreadExecutor executor) {
        mDiscCache = discCache;
        mExecutor = executor;
    }
    @Override
    public String getCurrentUserId() {
        // Expiry is checked first, so a stale entry is never read from disc.
        if (!hasCache(kKeyCurrentLoginedUserId, UserCache.kDurationUserLoginCache)) {
            return null;
        }
        // 获取已经登录用户ID
        return getCacheAsString(kKeyCurrentLoginedUserId);
    }

    @Override
    public void cacheLoginedUser(final String userId) {
        // With no executor, a warning is logged and the write runs synchronously on the calling
        // thread.
        if (mExecutor == null) {
            Logger.warn(LOG_TAG, "Disc cache writing should not in main thread!");
            mDiscCache.save(kKeyCurrentLoginedUserId, userId);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mDiscCache.save(kKeyCurrentLoginedUserId, userId);
            }
        });
    }

    private boolean hasCache(String key, long expiration) {
        long cacheTime = mDiscCache.cacheTime(key);
        long now = System.currentTimeMillis();
        // Example: an entry saved 1 hour ago gives 3,600,000 ms, which is under the 7,200,000 ms
        // limit, so it counts as present.
        return now - cacheTime < expiration;
    }

    private String getCacheAsString(String key) {
        File cache = mDiscCache.get(key);
        // An unexpired entry whose file is missing logs an error and also yields null.
        if (cache == null) {
            Logger.error(LOG_TAG, "key[%s] does not has a cache!", key);
            return null;
        }
        return FileManager.readFileContent(cache);
    }

}
