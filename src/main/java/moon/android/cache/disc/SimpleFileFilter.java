/*
 * Accepts files whose names end with .dat, which excludes the helper's .dir manager file.
 */
package moon.android.cache.disc;

import java.io.File;
import java.io.FileFilter;

/**
 * 简单的文件过滤器
 * <p>
 * 只接受以 .dat 为后缀的文件
 */
public class SimpleFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith(".dat");
    }

}
