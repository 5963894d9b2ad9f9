package moon.android.cache.disc;

import java.io.File;

/**
 * A cache that stores files on a file system.
 */
public interface DiscCache {

    /**
     * Takes the caller's name, which an implementation may map to a different file name. The shown
     * implementations return null when the entry is absent.
     */
    File get(String filename);

    /**
     * Saves data of the cache by filename.
     *
     * @param filename  Name of cache file. For uniqueness.
     * @param saveData The data need to be saved in disc.
     *
     * @return {@code true} - if cache data is successfully saved; {@code false} - if cache data was not saved.
     */
    boolean save(String filename, String saveData);

    /**
     * Returns directory of cache or {@code null} if there is none.
     */
    File getDirectory();

    /**
     * Returns false when nothing was removed, including when the name is not cached.
     */
    boolean remove(String filename);

    /**
     * Gets the cache time of a disc cache by its filename. If cache does not exist, returns 0.
     */
    long cacheTime(String filename);

    /**
     * 缓存文件的数量
     */
    long count();

    /**
     * 缓存文件的大小
     */
    long size();

    /**
     * Clears all cached files.
     */
    void clear();

    /**
     * Closes the cache.
     */
    void close();

}
