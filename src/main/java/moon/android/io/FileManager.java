/*
 * Static helpers for plain files and directories: writing and reading text, checking for and
 * creating files and directories, and deleting, renaming, sizing and copying them. Failures come
 * back as return values (false, null, an empty string or -1), except that copyStream throws
 * IOException. copy dispatches to copyFile or to a recursive copyDirectory, and both stream bytes
 * through copyStream. The copy buffer size is derived from the source length within fixed bounds.
 */
package moon.android.io;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileManager {

    /**
     * Bounds for the copyFile buffer, which is one tenth of the source length, clamped. A 100 KB
     * file gives 10,240 bytes, raised to 32,768. A 1 MB file gives 104,857, used as is. A 5 MB
     * file gives 524,288, capped at 262,144.
     */
    public static final int COPY_SIZE_MAX = 256 * 1024;

    public static final int COPY_SIZE_MIN = 32 * 1024;

    /**
     * 将内容写到文件中
     */
    public static boolean writeToFile(String filename, String content) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        return writeToFile(new File(filename), content);
    }

    /**
     * 将内容写到文件中
     */
    public static boolean writeToFile(File file, String content) {
        if (file == null) {
            return false;
        }
        // A missing file is created first. That fails if its parent directory does not exist,
        // because createNewFile then throws and createFile returns null.
        if (!file.exists()) {
            if (createFile(file) == null) {
                return false;
            }
        }
        FileWriter fileWriter = null;
        try {
            // FileWriter truncates, so the content replaces the whole file, encoded with the
            // platform default charset. Closing inside the try reports flush errors as
            // IOException, and the finally close covers the exception path.
            fileWriter = new FileWriter(file);
            fileWriter.write(content);
            fileWriter.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeSilently(fileWriter);
        }
        return false;
    }

    /**
     * 读取文件内容
     */
    public static String readFileContent(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        return readFileContent(new File(filename));
    }

    /**
     * 读取文件内容
     */
    public static String readFileContent(File file) {
        if (file == null) {
            return "";
        }
        // Lines are joined with a single newline and no trailing newline, so CRLF endings come
        // back as LF. A missing file yields an empty string, and a read error yields whatever was
        // read before it.
        StringBuilder contentBuffer = new StringBuilder();
        if (file.exists()) {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileReader = new FileReader(file);
                bufferedReader = new BufferedReader(fileReader);
                String tmp;
                boolean isFirstLine = true;
                while ((tmp = bufferedReader.readLine()) != null) {
                    if (isFirstLine) {
                        contentBuffer.append(tmp);
                        isFirstLine = false;
                    } else {
                        contentBuffer.append("\n" + tmp);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeSilently(fileReader);
                IoUtils.closeSilently(bufferedReader);
            }
        }
        return contentBuffer.toString();
    }

    /**
     * 是否存在文件
     */
    public static boolean exists(String filename) {
        // Unlike the other String overloads, there is no empty or null check here, so a null name
        // throws NullPointerException from the File constructor.
        return exists(new File(filename));
    }

    /**
     * 是否存在文件
     */
    public static boolean exists(File file) {
        return file.exists();
    }

    /**
     * 删除目录
     */
    public static void deleteDirectory(File directory) {
        if (directory == null) return;
        // The directory is emptied first because File.delete removes only empty directories.
        clearDirectory(directory);
        directory.delete();
    }

    /**
     * 清空目录
     */
    public static void clearDirectory(File directory) {
        if (directory == null) return;
        if (!directory.exists()) return;
        File[] files = directory.listFiles();
        if (files == null) return;
        // Depth-first: subdirectories are emptied before their own delete. Failed deletes are
        // ignored, and the top directory itself is kept.
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            file.delete();
        }
    }

    /**
     * 确保目录存在
     */
    public static boolean ensureDirectoryExists(String dirname) {
        if (TextUtils.isEmpty(dirname)) {
            return false;
        }
        return ensureDirectoryExists(new File(dirname));
    }

    /**
     * 确保目录存在
     */
    public static boolean ensureDirectoryExists(File directory) {
        if (directory == null) {
            return false;
        }
        if (directory.exists()) {
            return true;
        }
        return directory.mkdirs();
    }

    /**
     * 确保文件存在
     */
    public static boolean ensureFileExists(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        return ensureFileExists(new File(filename));
    }

    /**
     * 确保文件存在
     */
    public static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return false;
        } else if (file.exists()) {
            return true;
        } else {
            // Taking the absolute file gives a relative name like data.txt a real parent, so
            // getParentFile is not null.
            File parentFile = file.getAbsoluteFile().getParentFile();
            if (!parentFile.exists()) {
                if (!ensureDirectoryExists(parentFile)) {
                    return false;
                }
            }
            return createFile(file) != null;
        }
    }

    /**
     * 创建文件
     */
    public static File createFile(File file) {
        if (file == null) {
            return null;
        }
        // An existing file is returned as is. Null means creation failed, for example when the
        // parent directory is missing.
        if (file.exists()) {
            return file;
        }
        try {
            boolean result = file.createNewFile();
            if (result) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 文件重命名
     */
    public static final boolean rename(String originalFilename, String newFilename) {
        if (TextUtils.isEmpty(originalFilename) || TextUtils.isEmpty(newFilename))
            return false;
        if (!exists(originalFilename)) return false;
        return new File(originalFilename).renameTo(new File(newFilename));
    }

    /**
     * 文件重命名
     */
    public static final boolean rename(File originalFile, File newFile) {
        if (originalFile == null || newFile == null) return false;
        if (!exists(originalFile)) return false;
        return originalFile.renameTo(newFile);
    }
    
    public static void delete(String fileName){
        delete(new File(fileName));
    }
    
    public static void delete(File file){
        if(file==null)return;
        if(!file.exists())return;
        file.delete();
    }

    /**
     * 获取文件大小
     */
    public static final long size(String filename) {
        // Returns -1 for an empty name, a missing path or a directory, so callers can tell these
        // apart from an empty file of length 0.
        if(TextUtils.isEmpty(filename))return -1;
        File file = new File(filename);
        if (!file.exists()) return -1;
        if (!file.isFile()) return -1;
        return file.length();
    }

    /**
     * 获取文件大小
     */
    public static final long size(File file) {
        if (file == null) return -1;
        if (!file.exists()) return -1;
        if (!file.isFile()) return -1;
        return file.length();
    }

    /**
     * 复制文件或者文件夹
     */
    public static boolean copy(File source, File target) {
        if (source == null || !source.exists() || target == null) {
            return false;
        }
        // A file copies only onto a non-directory target, and a directory copies only onto a
        // non-file target; mismatches return false without copying.
        if (source.isFile()) {
            if (target.isDirectory()) {
                return false;
            }
            return copyFile(source, target);
        } else {
            if (target.isFile()) {
                return false;
            }
            return copyDirectory(source, target);
        }
    }

    private static boolean copyFile(File source, File target) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The cast applies to the length before the division by ten.
            int copySize = (int) source.length() / 10;
            if (copySize > COPY_SIZE_MAX) {
                copySize = COPY_SIZE_MAX;
            } else if (copySize < COPY_SIZE_MIN) {
                copySize = COPY_SIZE_MIN;
            }
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(target);
            if (copyStream(inputStream, outputStream, copySize))
                return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The output is closed before the input. Both are closed whether or not the copy
            // succeeded.
            IoUtils.closeSilently(outputStream);
            IoUtils.closeSilently(inputStream);
        }
        return false;
    }

    private static boolean copyDirectory(File source, File target) {
        if (!target.exists()) {
            // mkdir creates only the last level, so the parent of target must already exist.
            if (!target.mkdir()) {
                return false;
            }
        }
        File[] files = source.listFiles();
        if (files == null) return false;
        // Results of nested copies are ignored, so true means only that the listing succeeded and
        // the loop finished.
        for (File file : files) {
            if (file.isFile()) {
                copyFile(file, new File(target, file.getName()));
            } else {
                copyDirectory(file, new File(target, file.getName()));
            }
        }
        return true;
    }

    /**
     * 复制流
     */
    public static boolean copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        return copyStream(inputStream, outputStream, COPY_SIZE_MIN);
    }

    /**
     * 复制流
     */
    private static boolean copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        // Copies until read returns -1 and then flushes. The streams are not closed; the caller
        // keeps ownership of them. It either returns true or throws.
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int count = inputStream.read(buffer, 0, bufferSize);
            if (count == -1) {
                break;
            }
            outputStream.write(buffer, 0, count);
        }
        outputStream.flush();
        return true;
    }

}
