/*
 * Declares how a cache key is turned into a disk file name.
 */
package moon.android.cache.disc.naming;

/**
 * <br>类描述:硬盘文件名生成接口
 */
public interface FileNameGenerator {
    public String generate(String key);
}
