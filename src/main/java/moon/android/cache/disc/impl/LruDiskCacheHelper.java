/*
 * Keeps a size- and count-limited set of text files in one directory and evicts the least recently
 * used entry first. An access-ordered LinkedHashMap holds the known names in recency order. After
 * each change the whole list is written to a manager file behind a header of title, file count and
 * total size, so the order survives a restart. init must run before other calls: it either loads
 * that manager file or wipes the directory and writes a fresh one.
 */
package moon.android.cache.disc.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import moon.android.io.FileManager;
import moon.android.io.IoUtils;
import moon.android.util.logging.Logger;

/**
 * 基于 Lru 算法的 文件缓存
 * <p>
 * 线程安全的文件缓存方案
 */
public class LruDiskCacheHelper {

//----------------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------------

    /**
     * 构建一个文件缓存辅助实现
     */
    public LruDiskCacheHelper(File cacheDir,
                              FileFilter fileFilter,
                              int appVersion,
                              int cacheVersion,
                              long maxCacheSize,
                              long maxFileCount) {
        mCacheDir = cacheDir;
        mFileFilter = fileFilter;
        mAppVersion = appVersion;
        mCacheVersion = cacheVersion;
        mMaxCacheSize = maxCacheSize;
        mMaxFileCount = maxFileCount;
        // The manager file name depends on the versions assigned just above, so this must stay
        // after those assignments.
        mCacheManagerFile = getCacheManagerFile(cacheDir);

        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            throw new IllegalArgumentException(ERROR_CACHE_DIR_NOT_EXIST);
        }
    }

//----------------------------------------------------------------------------
// Interactive methods
//----------------------------------------------------------------------------

    public synchronized File getDirectory() {
        return mCacheDir;
    }

    public synchronized boolean save(String filename, String saveData) {
        // Overwriting an existing name first deletes the old file and subtracts its length, so the
        // counters reflect only the new content. If that deletion fails, the save is abandoned.
        if (mLruEntries.containsKey(filename)) {
            if (!removeCache(filename)) {
                return false;
            }
        }

        final File cacheFile = createCacheFile(filename);
        if (!writeCacheFile(cacheFile, saveData)) {
            return false;
        }

        // The size is taken from the file on disk after writing, so it counts the bytes actually
        // written rather than the string length.
        ++mFileCount;
        mCacheSize += cacheFile.length();

        // After the removal above the name is never present here, so this put appends it as the
        // most recent entry.
        if (!mLruEntries.containsKey(filename)) {
            mLruEntries.put(filename, cacheFile);
        }
        // Eviction runs after the new entry is in place. If that entry is the only one left and
        // still exceeds a limit, it is removed as well.
        checkCache();

        // The data file is already written when the manager file update fails, so a false result
        // does not mean the data is missing from disk.
        return updateCacheManagerFile();
    }

    public synchronized File get(String filename) {
        if (!mLruEntries.containsKey(filename)) {
            Logger.warn(LOG_TAG, "Disk cache does not have file[%s]", filename);
            return null;
        }

        // Calling get on an access-ordered map moves the entry to the newest end, and the manager
        // file is rewritten to persist that order. If the rewrite fails, null is returned even
        // though the file exists.
        final File file = mLruEntries.get(filename);
        if (!updateCacheManagerFile()) {
            return null;
        }
        return file;
    }

    public synchronized long cacheTime(String filename) {
        if (!mLruEntries.containsKey(filename)) {
            Logger.warn(LOG_TAG, "Does not has cache[%s]", filename);
            return 0;
        }

        final File cacheFile = createCacheFile(filename);
        if (!cacheFile.exists()) {
            Logger.error(LOG_TAG, "Filename[%s] does not exist!", filename);
            return 0;
        }

        // writeCacheFile stamps the current time after each save, so this is the time the entry
        // was last written.
        return cacheFile.lastModified();
    }

    public synchronized boolean remove(String filename) {
        if (!removeCache(filename)) {
            return false;
        }
        return updateCacheManagerFile();
    }

    /**
     * Deletes every cached file and forgets the entries, leaving an empty manager file.
     */
    public synchronized boolean clear() {
        mLruEntries.clear();
        mFileCount = 0;
        mCacheSize = 0;
        return initCacheDirectory();
    }

    public synchronized boolean init() {
        // With no manager file for this app and cache version, for example after a version change,
        // any files present are discarded and the directory is wiped.
        if (!mCacheManagerFile.exists()) {
            return initCacheDirectory();
        }

        if (!readCacheDir()) {
            Logger.warn(LOG_TAG, "Read cache directory failed, initialize again, this will " +
                    "lost all cache files existed.");
            return initCacheDirectory();
        }

        // Runs only after a successful load, removing files on disk that the manager file does not
        // list.
        processCacheFile();
        return true;
    }

    public synchronized long cacheSize() {
        return mCacheSize;
    }

    public synchronized long fileCount() {
        return mFileCount;
    }

//----------------------------------------------------------------------------
// Private methods
//----------------------------------------------------------------------------

    // 初始化缓存目录
    private boolean initCacheDirectory() {
        FileManager.clearDirectory(mCacheDir);
        return buildCacheManagerFile();
    }

    // 检查清理缓存
    private void checkCache() {
        // Evicts from the head of the access-ordered map, the least recently used entry, until
        // both limits hold. It stops if the map empties or a deletion fails, which prevents an
        // endless loop.
        while (needRemoveSomeCaches()) {
            if (mLruEntries.isEmpty()) {
                return;
            }
            final Map.Entry<String, File> entry = mLruEntries.entrySet().iterator().next();
            final String filename = entry.getKey();
            if (!removeCache(filename)) {
                return;
            }
        }
    }

    // 是否全缓存超出阈值
    private boolean needRemoveSomeCaches() {
        // The comparison is strictly greater: with a limit of 80 files, reaching exactly 80 evicts
        // nothing.
        if (mCacheSize > mMaxCacheSize || mFileCount > mMaxFileCount) {
            return true;
        }
        return false;
    }

    // 删除文件缓存
    private boolean removeCache(String filename) {
        if (!mLruEntries.containsKey(filename)) {
            Logger.warn(LOG_TAG, "filename[%s] does not exist!", filename);
            return false;
        }

        final File cacheFile = createCacheFile(filename);
        // The length is read before deleting, because File.length reports 0 for a file that no
        // longer exists.
        final long cacheFileLength = cacheFile.length();
        if (!cacheFile.delete()) {
            Logger.error(LOG_TAG, "Remove file[%s] failed!", filename);
            return false;
        }

        // The entry is kept when deletion fails, so the map and counters still match the file left
        // on disk.
        mLruEntries.remove(filename);

        --mFileCount;
        mCacheSize -= cacheFileLength;
        return true;
    }

    // 处理缓存文件：删除未被记录的缓存文件
    private void processCacheFile() {
        // Only files the filter accepts are considered; with SimpleFileFilter, the .dir manager
        // file is never among them.
        final File[] files = mCacheDir.listFiles(mFileFilter);
        for (File file : files) {
            if (!mLruEntries.containsKey(file.getName())) {
                file.delete();
            }
        }
    }

    // 读取缓存目录
    private boolean readCacheDir() {
        BufferedReader reader = null;
        try {
            // Expected layout: a title line, the file count, the total size, a blank line, then
            // one file name per line from least to most recently used.
            reader = new BufferedReader(new FileReader(mCacheManagerFile));
            String fileContent = "";

            {
                fileContent = reader.readLine();
                if (!TITLE.equals(fileContent)) {
                    Logger.warn(LOG_TAG, "Invalid cache title[%s] should be[%s].", fileContent, TITLE);
                    return false;
                }
                fileContent = reader.readLine();
                // A missing or non-numeric line makes the parse throw. The catch turns that into
                // false, and init then wipes the directory.
                mFileCount = Integer.parseInt(fileContent);
                fileContent = reader.readLine();
                mCacheSize = Long.parseLong(fileContent);
                fileContent = reader.readLine();
                if ("\n".equals(fileContent)) {
                    Logger.warn(LOG_TAG, "Can not read blank line.");
                    return false;
                }
            }

            while (null != (fileContent = reader.readLine())) {
                // Loading in file order re-creates the recency order, since put on a new key
                // appends it as the newest.
                mLruEntries.put(fileContent, createCacheFile(fileContent));
            }
            return true;
        } catch (Exception exception) {
            Logger.warn(LOG_TAG, "Exception:" + exception.toString());
            return false;
        } finally {
            IoUtils.closeSilently(reader);
        }
    }

    // 构建缓存文件
    private boolean buildCacheManagerFile() {
        if (!FileManager.writeToFile(mCacheManagerFile, getManagerFileHeader())) {
            Logger.warn(LOG_TAG, "Build cache manager file failed!");
            return false;
        }
        return true;
    }

    // 更新缓存文件
    private boolean updateCacheManagerFile() {
        String fileNameList = "";
        Iterator<Map.Entry<String, File>> iterator = mLruEntries.entrySet().iterator();
        while (iterator.hasNext()) {
            fileNameList = fileNameList + iterator.next().getKey() + "\n";
        }

        final String fileContent = getManagerFileHeader() + fileNameList;
        if (!FileManager.writeToFile(mCacheManagerFile, fileContent)) {
            Logger.warn(LOG_TAG, "Update cache manager file failed!");
            return false;
        }
        return true;
    }

    // 获取缓存文件的头部（除文件名列表以外的部分）
    private String getManagerFileHeader() {
        // For two files totalling 300 bytes, this yields the title, then 2, then 300, each on its
        // own line, followed by an empty line.
        String header = "";
        header += (TITLE + "\n");
        header += (mFileCount + "\n");
        header += (mCacheSize + "\n");
        header += ("\n");
        return header;
    }

    private File createCacheFile(String filename) {
        return new File(mCacheDir, filename);
    }

    private boolean writeCacheFile(File cacheFile, String fileContent) {
        if (!FileManager.writeToFile(cacheFile, fileContent)) {
            Logger.warn(LOG_TAG, "Write to file[%s] failed, fileContent[%s]",
                    cacheFile.getName(), fileContent);
            return false;
        }
        cacheFile.setLastModified(System.currentTimeMillis());
        return true;
    }

    // 获取缓存管理器文件
    private File getCacheManagerFile(File cacheDir) {
        final String cacheManagerName = CACHE_NAME + mAppVersion + "_" + mCacheVersion + ".dir";
        return new File(cacheDir, cacheManagerName);
    }

//----------------------------------------------------------------------------
// Private fields
//----------------------------------------------------------------------------

    private final File mCacheDir;
    private final FileFilter mFileFilter;
    private final long mMaxCacheSize;
    private final long mMaxFileCount;
    private final int mAppVersion;
    private final int mCacheVersion;
    private final File mCacheManagerFile;
    /**
     * Initial capacity 0, load factor 0.75 and access order true, so reading with get reorders
     * entries while containsKey does not.
     */
    private final LinkedHashMap<String, File> mLruEntries = new LinkedHashMap<String, File>(0, 0.75f, true);

    private long mCacheSize;
    private long mFileCount;

    private final String LOG_TAG = "LruDiskCacheHelper";
    private final String ERROR_CACHE_DIR_NOT_EXIST = "Disc cache directory does not exist!";

    private final String CACHE_NAME = "cache_dir_";
    private final String TITLE = "libcore.io.DiskCacheDir";

}
