/*
 * Writes log lines to one current ".log" file in a directory and turns older files into ".bak"
 * archives, keeping at most a set number of them. On the first append it archives each ".log" file
 * whose name lacks the record's day, adopts one that has it, trims the archives and, if needed,
 * names a new file. On each later append it rolls to a new file when the day changes or the file
 * passes the byte limit. Writing and lazy opening are left to FileAppender through setLogFile and
 * writeLine.
 */
package moon.android.util.logging;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.LinkedList;

public class AutoBackupFileAppender extends FileAppender {

    private final String SUFFIX_LOG_FILE = ".log";
    private final String SUFFIX_ARCHIVE_FILE = ".bak";
    private static final String DEFAULT_LOG_FILE_SUFFIX = "vsgoster";
    private final String mLogFilePrefix;
    private final long mMaxLogFileBytes;
    private final int mMaxArchiveCount;
    /**
     * 5 MB, that is 5,242,880 bytes.
     */
    private static final long DEFAULT_LOG_FILE_BYTES = 1024 * 1024 * 5;
    private static final int DEFAULT_LOG_FILE_ARCHIVE_COUNT = 7;

    private File mLoggingFile;
    private final LinkedList<String> mArchiveFiles = new LinkedList<String>();
    private final File mLogDirectory;
    private boolean mIsLoaded = false;

    public AutoBackupFileAppender(File logDiectory) {
        this(logDiectory, DEFAULT_LOG_FILE_SUFFIX,
                DEFAULT_LOG_FILE_BYTES, DEFAULT_LOG_FILE_ARCHIVE_COUNT);
    }

    public AutoBackupFileAppender(File logDiectory, String logFilePrefix) {
        this(logDiectory, logFilePrefix, DEFAULT_LOG_FILE_BYTES,
                DEFAULT_LOG_FILE_ARCHIVE_COUNT);
    }

    public AutoBackupFileAppender(File logDiectory, String logFilePrefix,
            long maxLogFileBytes) {
        this(logDiectory, logFilePrefix, maxLogFileBytes,
                DEFAULT_LOG_FILE_ARCHIVE_COUNT);
    }

    public AutoBackupFileAppender(File logDiectory,
            String logFilePrefix, long maxLogFileBytes, int maxArchiveCount) {
        mLogDirectory = logDiectory;
        mLogFilePrefix = logFilePrefix;
        mMaxLogFileBytes = maxLogFileBytes;
        mMaxArchiveCount = maxArchiveCount;
    }

    @Override
    public void append(LogRecord logRecord) {
        if (logRecord == null) {
            return;
        }

        // Records whose level value is below this appender's threshold are dropped; the default
        // threshold, set by FileAppender, is INFO.
        if (mLevel.getValue() > logRecord.level.getValue()) {
            return;
        }

        // 获取到当前记录的日志的真实日期
        String date = getDate(logRecord);

        // The directory scan runs once, on the first record that passes the level check, not in
        // the constructor.
        if (!mIsLoaded) {
            init(date);
            mIsLoaded = true;
            super.setLogFile(mLoggingFile);
        }
        rolling(date);
        super.writeLine(getFormatter().format(logRecord));
    }

    private String getDate(LogRecord logRecord) {
        String dateTime = logRecord.dateTime;

        // A 19-character "yyyy-MM-dd HH:mm:ss" value is cut to "yyyy-MM-dd" and stripped of dashes
        // to give "yyyyMMdd"; any other value falls back to today's date from the clock.
        if (dateTime == null || dateTime.length() != 19) {
            dateTime = LoggerTool.get("yyyyMMdd");
        } else {
            dateTime = dateTime.substring(0, 10);
            dateTime = dateTime.replace("-", "");
        }

        return dateTime;
    }

    /**
     * The day is matched as a substring of the file name, which generateLogFile builds as
     * prefix_yyyyMMdd_HHmmss.log.
     */
    private void rolling(String date) {
        // 如果当前的文件与文件名不同，归档，新建
        if (!mLoggingFile.getName().contains(date)) {
            // Closing first releases the writer before the file is renamed; the next writeLine
            // opens the new file.
            super.close();
            archiveLogFile(mLoggingFile);
            generateLogFile();
        } else if (mLoggingFile.length() > mMaxLogFileBytes) {
            super.close();
            archiveLogFile(mLoggingFile);
            generateLogFile();
        }
    }

    private void init(final String date) {
        // 归档日志文件
        File[] files = mLogDirectory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.endsWith(SUFFIX_LOG_FILE)) {
                    return true;
                }

                return false;
            }
        });

        if (files == null) {
            files = new File[0];
        }

        for (int i = 0; i < files.length; i++) {
            // If more than one file holds the day, the last one in listing order becomes current
            // and the others are left as they are.
            if (!files[i].getName().contains(date)) {
                // 归档
                archiveLogFile(files[i]);
            } else {
                mLoggingFile = files[i];
            }
        }

        // Runs after the archiving loop, so it rebuilds the list from disk, including the files
        // just renamed.
        initArchiveFiles();

        if (mLoggingFile == null) {
            // 准备日志文件
            generateLogFile();
        }
    }

    private void initArchiveFiles() {
        mArchiveFiles.clear();
        // The filter is used for its side effect of collecting full paths; the returned array is
        // ignored.
        mLogDirectory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.endsWith(SUFFIX_ARCHIVE_FILE)) {
                    mArchiveFiles.offerLast(dir.getAbsolutePath()
                            + File.separator + filename);

                    return true;
                }

                return false;
            }
        });

        // The names share the prefix and embed the day and time, so sorting by path puts the
        // oldest first.
        Collections.sort(mArchiveFiles);

        // Deletes the oldest archives until at most mMaxArchiveCount remain.
        while (mArchiveFiles.size() > mMaxArchiveCount) {
            // 最早的日志文件
            String earlistFilename = mArchiveFiles.pollFirst();
            File earlistFile = new File(earlistFilename);

            // 删除以节省空间
            earlistFile.delete();
        }
    }

    private void generateLogFile() {
        // The new name uses the current clock, not the record's date.
        String timestamp = LoggerTool.getTimestamp();// yyyyMMddHHmmss
        String day = timestamp.substring(0, 8);// yyyyMMdd
        String hhmmss = timestamp.substring(8, 14);// HHmmss

        StringBuilder builder = new StringBuilder();
        builder.append(mLogFilePrefix).append("_").append(day).append("_")
                .append(hhmmss).append(SUFFIX_LOG_FILE);

        mLoggingFile = new File(mLogDirectory, builder.toString());

        super.setLogFile(mLoggingFile);
    }

    private void archiveLogFile(File logFile) {

        // A file that was never written, and so never created, is not archived.
        if (!logFile.exists()) {
            return;
        }

        // Prints the file name to standard output. When the list is full, it then deletes the
        // oldest archive before adding this one, so the count stays at most mMaxArchiveCount.
        String out = "archiveLogFile";
        out += " " + "file:" + logFile.getName();

        System.out.println(out);
        // 如果已经足够了，先删除
        if (mArchiveFiles.size() >= mMaxArchiveCount) {
            // 最早的日志文件
            String earlistFilename = mArchiveFiles.pollFirst();
            File earlistFile = new File(earlistFilename);

            // 删除以节省空间
            earlistFile.delete();
        }
        StringBuilder builder = new StringBuilder();
        // Archiving appends ".bak" to the full name, so "x.log" becomes "x.log.bak" in the same
        // directory.
        builder.append(logFile.getAbsolutePath()).append(SUFFIX_ARCHIVE_FILE);

        File newLogFile = new File(builder.toString());

        logFile.renameTo(newLogFile);
        mArchiveFiles.offerLast(newLogFile.getAbsolutePath());
    }
}
