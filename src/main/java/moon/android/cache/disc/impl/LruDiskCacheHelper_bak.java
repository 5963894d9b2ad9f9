/*
 * Keeps a disk cache of text files in one directory, limited by total bytes and file count, and
 * evicts the least recently used entries first. It saves the recency order and the totals in a
 * manager file so they survive restarts. An access-ordered LinkedHashMap maps each name to its
 * file and iterates from least to most recently used. Every public method is synchronized on the
 * instance, and save, get and remove rewrite the manager file after they change state. Until init
 * runs, the map is empty, so get finds nothing and both totals are zero.
 */
package moon.android.cache.disc.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.LinkedHashMap;
import java.util.Map;

import moon.android.io.FileManager;
import moon.android.io.IoUtils;
import moon.android.util.logging.Logger;

public class LruDiskCacheHelper_bak {
    private final String LOG_TAG = "LruDiskCacheHelper";

    private final String ERROR_CACHE_DIR_NOT_EXIST = "Disc cache directory does not exist!";

    private final String CACHE_NAME = "cache_dir_", CACHE_TITLE = "libcore.io.DiskCacheDir";

    private final int mCacheVersion;

    private final long mMaxCacheSize;

    private final long mMaxFileCount;

    private final int mAppVersion;

    /**
     * Access-ordered because the third argument is true: get moves an entry to the tail, so the
     * head is the least recently used name. containsKey does not change the order.
     */
    private final LinkedHashMap<String, File> mLruEntries = new LinkedHashMap<String, File>(0, 0.75f, true);

    private final File mCacheDir, mCacheManagerFile;

    private final FileFilter mFileFilter;

    /**
     * Running totals in bytes and in files. Each save and removal adjusts them, and init reloads
     * them from the manager file header.
     */
    private long mCacheSize;

    private long mFileCount;

    public LruDiskCacheHelper_bak(File cacheDir, FileFilter fileFilter, int appVersion, int cacheVersion,
            long maxCacheSize, long maxFileCount){
        this.mCacheDir = cacheDir;
        this.mFileFilter = fileFilter;
        this.mAppVersion = appVersion;
        this.mCacheVersion = cacheVersion;
        this.mMaxCacheSize = maxCacheSize;
        this.mMaxFileCount = maxFileCount;
        // Built after the version fields are set because the manager file name uses them. For app
        // version 3 and cache version 1 the name is cache_dir_3_1.dir, inside the cache directory.
        this.mCacheManagerFile = getCacheManagerFile(cacheDir);
        if (!mCacheDir.exists()) {
            if (!mCacheDir.mkdirs()) throw new IllegalArgumentException(ERROR_CACHE_DIR_NOT_EXIST);
        }
    }

    /**
     * 获取基础路径
     */
    public synchronized File getDirectory() {
        return mCacheDir;
    }

    /**
     * 写入文件
     */
    public synchronized boolean save(String fileName, String fileContent) {
        // An existing entry is deleted first so its old bytes and count are subtracted before the
        // new file is counted. If that delete fails, nothing is written.
        if (mLruEntries.containsKey(fileName)) {
            if (!removeCache(fileName)) return false;
        }
        File cacheFile = createCacheFile(fileName);
        if (!writeCacheFile(cacheFile, fileContent)) return false;
        mFileCount += 1;
        // Size is read from the file on disk after writing, so it counts encoded bytes, not
        // characters.
        mCacheSize += cacheFile.length();
        if (!mLruEntries.containsKey(fileName)) mLruEntries.put(fileName, cacheFile);
        // Eviction runs after the new entry sits at the tail of the order, so the newest file is
        // the last candidate for removal.
        checkCache();
        return updateCacheManagerFile();
    }

    /**
     * 获取对应文件对象
     */
    public synchronized File get(String fileName) {
        if (!mLruEntries.containsKey(fileName)) {
            Logger.warn(LOG_TAG, "Disk cache does not have file[%s]", fileName);
            return null;
        }
        File cacheFile = mLruEntries.get(fileName);
        // The map lookup above moved the entry to the tail, and the manager file is rewritten so
        // that order persists. If the rewrite fails, the caller gets null even though the file
        // exists.
        if (!updateCacheManagerFile()) return null;
        return cacheFile;
    }

    /**
     * 获取缓存时间
     */
    public synchronized long cacheTime(String filename) {
        if (!mLruEntries.containsKey(filename)) {
            Logger.warn(LOG_TAG, "Does not has cache[%s]", filename);
            return 0;
        }
        // The time comes from the file on disk, which writeCacheFile stamps with the current time.
        // A result of 0 means the name is unknown or its file is gone.
        File cachedFile = createCacheFile(filename);
        if (!cachedFile.exists()) {
            Logger.error(LOG_TAG, "Filename[%s] does not exist!", filename);
            return 0;
        }
        return cachedFile.lastModified();
    }

    /**
     * 移除缓存
     */
    public synchronized boolean remove(String filename) {
        if (!removeCache(filename)) return false;
        return updateCacheManagerFile();
    }

    /**
     * 初始化
     */
    public synchronized boolean init() {
        // Without a manager file, the directory contents cannot be matched to entries. Everything
        // in the directory, subdirectories included, is removed, and a header with the current
        // totals (0 and 0 on first start) is written.
        if (!mCacheManagerFile.exists()) {
            FileManager.clearDirectory(mCacheDir);
            return buildCacheManagerFile();
        }
        boolean isReadSuccess = readCacheDir();
        // Runs even when reading failed. If no names were loaded, every file that the filter
        // accepts is deleted.
        processCacheFile();
        return isReadSuccess;
    }

    /**
     * 获取缓存大小
     */
    public synchronized long cacheSize() {
        return mCacheSize;
    }

    /**
     * 文件数
     */
    public synchronized long fileCount() {
        return mFileCount;
    }

    private void checkCache() {
        // Evicts from the head, the least recently used name, until both limits hold. It stops
        // early when the map is empty or a delete fails, so it cannot loop forever, though the
        // limits may then stay exceeded.
        while (needRemoveSomeCaches()) {
            if (mLruEntries.isEmpty()) break;
            Map.Entry<String, File> eldest = mLruEntries.entrySet().iterator().next();
            if (!removeCache(eldest.getKey())) break;
        }
    }

    private boolean needRemoveSomeCaches() {
        // A limit counts as exceeded only when strictly greater, so a cache exactly at its maximum
        // size is kept.
        return mCacheSize > mMaxCacheSize || mFileCount > mMaxFileCount;
    }

    private boolean removeCache(String filename) {
        if (!mLruEntries.containsKey(filename)) {
            Logger.warn(LOG_TAG, "filename[%s] does not exist!", filename);
            return false;
        }
        File oldFile = createCacheFile(filename);
        // The length is read before deletion because a deleted file reports 0.
        long oldFileLength = oldFile.length();
        if (!oldFile.delete()) {
            Logger.error(LOG_TAG, "Remove file[%s] failed!", filename);
            return false;
        }
        mLruEntries.remove(filename);
        mFileCount -= 1;
        mCacheSize -= oldFileLength;
        return true;
    }

    private void processCacheFile() {
        File[] storedFiles = mCacheDir.listFiles(mFileFilter);
        for (File f : storedFiles) {
            // Any file the filter accepts whose name is not listed is deleted, including the
            // manager file itself if the filter accepts it.
            if (!mLruEntries.containsKey(f.getName())) f.delete();
        }
    }

    /**
     * 格式： 缓存标题 文件数 缓存大小 空行 文件名 文件名 ...
     */
    private boolean readCacheDir() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(mCacheManagerFile));
            String cacheTitle = reader.readLine();
            if (!CACHE_TITLE.equals(cacheTitle)) {
                Logger.warn(LOG_TAG, "Invalid cache title[%s] should be[%s].", cacheTitle, CACHE_TITLE);
                return false;
            }
            // Counts are taken from the header, not recomputed from the files. A missing line or an
            // out-of-range value throws and is caught below.
            mFileCount = Integer.parseInt(reader.readLine());
            mCacheSize = Long.parseLong(reader.readLine());
            String blankLine = reader.readLine();
            if ("\n".equals(blankLine)) {
                Logger.warn(LOG_TAG, "Can not read blank line.");
                return false;
            }
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                // Names are put in file order, which updateCacheManagerFile wrote from least to
                // most recently used, so the recency order is rebuilt.
                mLruEntries.put(tmp, createCacheFile(tmp));
            }
            return true;
        } catch (Exception e) {
            Logger.warn(LOG_TAG, "Exception:" + e.toString());
            return false;
        } finally {
            IoUtils.closeSilently(reader);
        }
    }

    private boolean buildCacheManagerFile() {
        if (!FileManager.writeToFile(mCacheManagerFile, getManagerFileHeader())) {
            Logger.warn(LOG_TAG, "Build cache manager file failed!");
            return false;
        }
        return true;
    }

    private boolean updateCacheManagerFile() {
        // Writes the header and then one name per line in current map order. For two files
        // totalling 300 bytes, the header lines are the title, 2, 300 and an empty line.
        String fileNames = "";
        for (Map.Entry<String, File> item : mLruEntries.entrySet()) {
            fileNames += item.getKey() + "\n";
        }
        String fileContent = getManagerFileHeader() + fileNames;
        if (!FileManager.writeToFile(mCacheManagerFile, fileContent)) {
            Logger.warn(LOG_TAG, "Update cache manager file failed!");
            return false;
        }
        return true;
    }

    private String getManagerFileHeader() {
        String fileContent = "";
        fileContent += CACHE_TITLE + "\n";
        fileContent += mFileCount + "\n";
        fileContent += mCacheSize + "\n";
        fileContent += "\n";
        return fileContent;
    }

    private File createCacheFile(String filename) {
        return new File(mCacheDir, filename);
    }

    private boolean writeCacheFile(File cacheFile, String fileContent) {
        if (!FileManager.writeToFile(cacheFile, fileContent)) {
            Logger.warn(LOG_TAG, "Write to file[%s] failed, fileContent[%s]", cacheFile.getName(), fileContent);
            return false;
        }
        cacheFile.setLastModified(System.currentTimeMillis());
        return true;
    }

    private File getCacheManagerFile(File cacheDir) {
        return new File(cacheDir, CACHE_NAME + mAppVersion + "_" + mCacheVersion + ".dir");
    }
}
