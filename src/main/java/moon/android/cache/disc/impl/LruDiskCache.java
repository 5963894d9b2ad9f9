/*
 * Adapts DiscCache onto LruDiskCacheHelper by passing each caller-supplied name through the
 * FileNameGenerator before handing it on, so the helper sees only generated file names. Counts,
 * sizes, the directory and clearing go straight to the helper, whose synchronized methods provide
 * the locking.
 */
package moon.android.cache.disc.impl;

import java.io.File;

import moon.android.cache.disc.DiscCache;
import moon.android.cache.disc.naming.FileNameGenerator;

/**
 * 基于 Lru 算法的 文件缓存
 */
public class LruDiskCache implements DiscCache {

//----------------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------------
    public LruDiskCache(
            FileNameGenerator fileNameGenerator,
            LruDiskCacheHelper cacheHelper) {
        mFileNameGenerator = fileNameGenerator;
        mCacheHelper = cacheHelper;
    }

//----------------------------------------------------------------------------
// Overrided methods
//----------------------------------------------------------------------------

    @Override
    public File getDirectory() {
        return mCacheHelper.getDirectory();
    }

    @Override
    public File get(String filename) {
        // save, get, remove and cacheTime must all use the same generator, since a different
        // generator would map a name to a different key and miss the stored entry.
        return mCacheHelper.get(mFileNameGenerator.generate(filename));
    }

    @Override
    public boolean save(String filename, String saveData) {
        return mCacheHelper.save(mFileNameGenerator.generate(filename), saveData);
    }

    @Override
    public boolean remove(String filename) {
        return mCacheHelper.remove(mFileNameGenerator.generate(filename));
    }

    @Override
    public long cacheTime(String filename) {
        return mCacheHelper.cacheTime(mFileNameGenerator.generate(filename));
    }

    @Override
    public long count() {
        return mCacheHelper.fileCount();
    }

    @Override
    public long size() {
        return mCacheHelper.cacheSize();
    }

    @Override
    public void clear() {
        mCacheHelper.clear();
    }

    /**
     * The helper is left untouched, so the cache stays usable after close.
     */
    @Override
    public void close() {
        // Do nothing!
    }

//----------------------------------------------------------------------------
// Private fields
//----------------------------------------------------------------------------
    private final FileNameGenerator mFileNameGenerator;
    private final LruDiskCacheHelper mCacheHelper;

}
