/*
 * Appends formatted lines to a file set by a subclass, opening a FileWriter in append mode lazily
 * on the first write after each setLogFile.
 */
package moon.android.util.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public abstract class FileAppender extends Appender {

    private FileWriter mFileWriter;
    private File mLogFile;

    public FileAppender() {
        setLevel(Level.INFO);
    }
    
    /**
     * Drops the writer without closing it, so a subclass switching files calls close() first, as
     * AutoBackupFileAppender.rolling does.
     */
    protected void setLogFile(File logFile){
        mLogFile = logFile;
        mFileWriter = null;
    }

    @Override
    public void close() {
        if (mFileWriter == null) {
            return;
        }

        try {
            mFileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mFileWriter = null;
    }

    @Override
    public void flush() {
        if (mFileWriter != null) {
            try {
                mFileWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected final void writeLine(String log) {

        // If opening fails, the exception is printed, the writer stays null and this line is lost;
        // the next call tries again.
        if (mFileWriter == null) {
            init();
            if (mFileWriter == null) {
                return;
            }
        }

        try {
            mFileWriter.write(log + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        if(mLogFile == null){
            // Writing before any setLogFile throws rather than being skipped.
            throw new IllegalStateException("Please set log file at first") ;
        }
        
        try {
            mFileWriter = new FileWriter(mLogFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
