/*
 * Declares reads and asynchronous-capable writes of the logged-in user's ID, plus a two-hour cache
 * lifetime constant (7,200,000 ms).
 */
package com.syravel.welifeshop.data.user.cache;

import java.util.concurrent.TimeUnit;

public interface UserCache {
    // 当前登录用户缓存失效期
    public static final long kDurationUserLoginCache = TimeUnit.HOURS.toMillis(2);

    /**
     * <b>同步方法</b>
     * <p>获取已经登录用户的ID</p>
     * */
    public String getCurrentUserId();

    /**
     * <b>可异步</b>
     * <p>保存用户ID</p>
     * */
    public void cacheLoginedUser(String userId);
}
