/*
 * Sends each record to a console appender and then to a file appender, either of which may be
 * null; subclasses implement logging to choose the thread.
 */
package moon.android.util.logging;

public abstract class LoggingPolicy {
    private final Appender mConsoleAppender;
    private final Appender mFileAppender;

    public LoggingPolicy(Appender consoleAppender, Appender fileAppender) {
        mConsoleAppender = consoleAppender;
        mFileAppender = fileAppender;
    }

    protected final void append(LogRecord logRecord) {
        if (logRecord == null) {
            return;
        }
        if (mConsoleAppender != null) {
            mConsoleAppender.append(logRecord);
        }

        if (mFileAppender != null) {
            mFileAppender.append(logRecord);
            // The file is flushed after every record, so its length on disk stays current.
            mFileAppender.flush();
        }
    }

    public abstract void logging(LogRecord logRecord);
}
