/*
 * Owns the process-wide disc cache and hands out a no-op DefaultDiscCache until an asynchronous
 * initialization replaces it with an LruDiskCache. init starts an AsyncTask whose background step
 * builds and initializes an LruDiskCacheHelper from the configuration. It then swaps mDiscCache
 * and sets mAvailable under the manager's lock, and reports the result to the listener on the main
 * thread. Callers should call init first and check available before relying on stored data.
 */
package moon.android.cache.disc;

import android.os.AsyncTask;

import moon.android.cache.disc.impl.DefaultDiscCache;
import moon.android.cache.disc.impl.LruDiskCache;
import moon.android.cache.disc.impl.LruDiskCacheHelper;

/**
 * 文件缓存管理器
 * <p>
 * 提供文件缓存基本操作，提供线程安全的文件缓存
 */
public class DiscCacheManager {

//----------------------------------------------------------------------------
// Singleton related methods
//----------------------------------------------------------------------------
    /**
     * 获取单例对象
     */
    public static DiscCacheManager getInstance() {
        // The instance is created eagerly when the class loads, so this never returns null.
        return instance;
    }

//----------------------------------------------------------------------------
// Interactive methods
//----------------------------------------------------------------------------
    /**
     * 获取当前是否可以使用该文件缓存管理器
     */
    public boolean available() {
        // This becomes true once an initialization succeeds and nothing here sets it back. Because
        // the field is volatile, other threads see the change without locking.
        return mAvailable;
    }

    /**
     * 初始化文件缓存管理器
     */
    public void init(DiscCacheConfiguration configuration, InitializeListener listener) {
        if (configuration == null) {
            throw new IllegalArgumentException(kErrorNullConfiguration);
        }
        // Each call starts a new task, and the method returns before initialization finishes. As
        // with any AsyncTask, execute must be called from the main thread.
        new InitializeTask(configuration, listener).execute();
    }

    /**
     * 获取可用的文件缓存
     */
    public DiscCache getDiscCache() {
        // This lock pairs with the one in InitializeTask.init, so a caller sees either the
        // placeholder or the finished LruDiskCache. A reference obtained before initialization
        // succeeds stays the no-op cache, so callers should fetch the cache again afterwards.
        synchronized (this) {
            if (mDiscCache == null) {
                mDiscCache = new DefaultDiscCache();
            }
            return mDiscCache;
        }
    }

//----------------------------------------------------------------------------
// Private methods
//----------------------------------------------------------------------------
    /**
     * 默认构造
     */
    private DiscCacheManager() {
    }

//----------------------------------------------------------------------------
// Other classes
//----------------------------------------------------------------------------
    public interface InitializeListener {

        void onSuccess();

        /**
         * Receives the fixed text kErrorInitCacheFailed, whatever made initialization fail.
         */
        void onFailure(String message);

    }

    /**
     * 文件缓存管理器初始化的异步任务
     */
    private class InitializeTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // This runs off the main thread because the helper reads the cache directory and may
            // clear it. A cache directory that cannot be created makes the helper throw, which is
            // reported as a failure like any other.
            try {
                return init(mConfiguration);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A null listener is allowed; the result is then visible only through available().
            if (mListener == null) {
                return;
            }
            if (result) {
                mListener.onSuccess();
            } else {
                mListener.onFailure(kErrorInitCacheFailed);
            }
        }

        public InitializeTask(DiscCacheConfiguration configuration,
                              InitializeListener listener) {
            mConfiguration = configuration;
            mListener = listener;
        }

//----------------------------------------------------------------------------
        // Private methods
//----------------------------------------------------------------------------
        private boolean init(DiscCacheConfiguration configuration) {
            final LruDiskCacheHelper cacheHelper = new LruDiskCacheHelper(
                    configuration.cacheDir,
                    configuration.fileFilter,
                    configuration.appVersion,
                    configuration.cacheVersion,
                    configuration.maxCacheSize,
                    configuration.maxFileCount
            );
            // init either loads or rebuilds the manager file. The live cache is replaced only on
            // success, so a failed initialization leaves the previous cache in place.
            if (cacheHelper.init()) {
                synchronized (DiscCacheManager.this) {
                    mDiscCache = new LruDiskCache(configuration.fileNameGenerator, cacheHelper);
                    mAvailable = true;
                }
                return true;
            } else {
                return false;
            }
        }

//----------------------------------------------------------------------------
        // Private fields
//----------------------------------------------------------------------------
        private final DiscCacheConfiguration mConfiguration;
        private final InitializeListener mListener;

    }

//----------------------------------------------------------------------------
// Private fields
//----------------------------------------------------------------------------
    private static DiscCacheManager instance = new DiscCacheManager();

    private static final String kErrorInitCacheFailed = "Initialize disc cache failed";
    private static final String kErrorNullConfiguration = "Configuraton should not been null";

    private volatile boolean mAvailable = false;
    private DiscCache mDiscCache;
}
