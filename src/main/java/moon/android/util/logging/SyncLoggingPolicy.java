/*
 * Logs each record on the calling thread by passing it straight to the inherited append method.
 */
package moon.android.util.logging;

/**
 * <b>概述：</b>阻塞式日志打印策略类
 * <p>
 */
public class SyncLoggingPolicy extends LoggingPolicy {

    public SyncLoggingPolicy(
            Appender fileAppender,
            Appender consoleAppender) {
        super(fileAppender, consoleAppender);
    }

    @Override
    public void logging(LogRecord record) {
        super.append(record);
    }

}
