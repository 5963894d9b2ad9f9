/*
 * Holds the immutable settings for the disc cache, produced by Builder.build, which fills unset
 * fields with defaults before copying the builder into the private constructor. DiscCacheManager
 * reads the package-private final fields directly when it constructs the LruDiskCacheHelper and
 * LruDiskCache. Zero for a number and null for an object both mean not set, so a value of zero
 * cannot be configured.
 */
package moon.android.cache.disc;

import java.io.File;
import java.io.FileFilter;

import moon.android.cache.disc.naming.FileNameGenerator;
import moon.android.cache.disc.naming.SimpleFileNameGenerator;
import moon.android.io.FileManager;

/**
 * 文件缓存配置信息
 */
public class DiscCacheConfiguration {

//----------------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------------

    private DiscCacheConfiguration(Builder builder) {
        // build calls initEmptyFieldsWithDefaultValues first, so none of the copied values is zero
        // or null here.
        maxCacheSize = builder.maxCacheSize;
        maxFileCount = builder.maxFileCount;
        appVersion = builder.appVersion;
        cacheVersion = builder.cacheVersion;
        cacheDir = builder.cacheDir;
        fileNameGenerator = builder.fileNameGenerator;
        fileFilter = builder.fileFilter;
    }

//----------------------------------------------------------------------------
// Fields
//----------------------------------------------------------------------------
    /**
     * 最大缓存空间
     */
    final int maxCacheSize;

    /**
     * 最大缓存文件数量
     */
    final int maxFileCount;

    /**
     * APP版本号
     */
    final int appVersion;

    /**
     * 缓存版本号
     */
    final int cacheVersion;

    /**
     * 缓存目录
     */
    final File cacheDir;

    /**
     * 文件名生成器
     */
    final FileNameGenerator fileNameGenerator;

    /**
     * 文件过滤器
     */
    final FileFilter fileFilter;

//----------------------------------------------------------------------------
// Builder
//----------------------------------------------------------------------------
    /**
     * 文件缓存配置信息构造器
     */
    public static class Builder {

//----------------------------------------------------------------------------
        // Public methods
//----------------------------------------------------------------------------
        /**
         * 设置最大缓存空间，单位为字节
         * <p>默认 30M
         */
        public Builder setMaxCacheSize(int maxCacheSize) {
            // The value is in bytes and is compared by the helper against the sum of cached file
            // lengths. Passing 0 restores the 30 MB default, and a negative value is kept as
            // given.
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        /**
         * 设置最大缓存文件数，默认为 80
         */
        public Builder setMaxFileCount(int maxFileCount) {
            // The helper evicts when the count goes above this value, so with 80 the 81st saved
            // file triggers one eviction; 0 restores the default.
            this.maxFileCount = maxFileCount;
            return this;
        }

        /**
         * 设置APP版本号，默认为 1
         */
        public Builder setAppVersion(int appVersion) {
            // Together with the cache version this forms the manager file name; for example,
            // versions 1 and 1 give cache_dir_1_1.dir. Changing either version means init finds no
            // manager file and wipes the directory.
            this.appVersion = appVersion;
            return this;
        }

        /**
         * 设置缓存文件的版本号，默认为 1
         */
        public Builder setCacheVersion(int cacheVersion) {
            // Changing this has the same directory-wiping effect as changing the app version.
            this.cacheVersion = cacheVersion;
            return this;
        }

        /**
         * 设置缓存目录，默认为 moon_cache
         */
        public Builder setCacheDir(File cacheDir) {
            // The directory must exist or be creatable; otherwise the LruDiskCacheHelper
            // constructor throws and initialization reports failure.
            this.cacheDir = cacheDir;
            return this;
        }

        /**
         * 设置缓存文件名生成器，默认为 {@link SimpleFileNameGenerator}
         */
        public Builder setFileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /**
         * 设置文件过滤器，默认为 {@link SimpleFileFilter}
         */
        public Builder setFileFilter(FileFilter fileFilter) {
            // When the helper deletes files not recorded in its manager file, it examines only
            // files this filter accepts.
            this.fileFilter = fileFilter;
            return this;
        }

        /**
         * 生成文件缓存配置信息
         */
        public DiscCacheConfiguration build() {
            initEmptyFieldsWithDefaultValues();
            return new DiscCacheConfiguration(this);
        }

//----------------------------------------------------------------------------
// Private
//----------------------------------------------------------------------------
        private void initEmptyFieldsWithDefaultValues() {
            if (maxCacheSize == 0) {
                // 30 * 1024 * 1024 = 31457280 bytes.
                maxCacheSize = 30 * 1024 * 1024;
            }
            if (maxFileCount == 0) {
                maxFileCount = 80;
            }
            if (appVersion == 0) {
                appVersion = 1;
            }
            if (cacheVersion == 0) {
                cacheVersion = 1;
            }
            if (cacheDir == null) {
                // This resolves under the process temporary directory, which is app-writable on Android.
                cacheDir = new File(System.getProperty("java.io.tmpdir"), "moon_cache");
                // Only the default directory is created here; a caller-supplied directory is
                // created later by the helper constructor.
                FileManager.ensureDirectoryExists(cacheDir.getPath());
            }
            if (fileNameGenerator == null) {
                fileNameGenerator = new SimpleFileNameGenerator();
            }
            if (fileFilter == null) {
                fileFilter = new SimpleFileFilter();
            }
        }

//----------------------------------------------------------------------------
        // Private fields
//----------------------------------------------------------------------------
        private int maxCacheSize;
        private int maxFileCount;
        private int appVersion;
        private int cacheVersion;
        private File cacheDir;
        private FileNameGenerator fileNameGenerator;
        private FileFilter fileFilter;

    }

}
