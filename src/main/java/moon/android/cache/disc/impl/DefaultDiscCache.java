/*
 * Stands in as the cache until initialization succeeds. Every method returns a fixed empty result:
 * reads find nothing, saves and removals report false, and counts, sizes and times are zero.
 */
package moon.android.cache.disc.impl;

import java.io.File;

import moon.android.cache.disc.DiscCache;

/**
 * 默认的文件缓存
 * <p>
 * 实现 {@link moon.android.cache.disc.DiscCache} 的接口，但是实际上没有任何操作。
 */
public class DefaultDiscCache implements DiscCache {

//----------------------------------------------------------------------------
// Overrided methods
//----------------------------------------------------------------------------

    @Override
    public File get(String filename) {
        return null;
    }

    @Override
    public boolean save(String filename, String saveData) {
        // Returning false tells callers the data was not stored, so they can carry on without a
        // cache.
        return false;
    }

    @Override
    public File getDirectory() {
        return null;
    }

    @Override
    public boolean remove(String filename) {
        return false;
    }

    @Override
    public long cacheTime(String filename) {
        return 0;
    }

    @Override
    public long count() {
        return 0;
    }

    @Override
    public long size() {
        return 0;
    }

    @Override
    public void clear() {
        // Do nothing!
    }

    @Override
    public void close() {
        // Do nothing!
    }

}
