/*
 * Hands each log record to an executor so the appenders run off the caller's thread. Each task
 * calls the inherited LoggingPolicy.append, which writes to the console and then to the file.
 */
package moon.android.util.logging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncLoggingPolicy extends LoggingPolicy {
    
    private ExecutorService mExecutor;

    public AsyncLoggingPolicy(Appender consoleAppender , Appender fileAppender) {
        this(consoleAppender , fileAppender , getLoggingExecutor());
    }

    public AsyncLoggingPolicy(Appender consoleAppender, Appender fileAppender,
            ExecutorService executor) {
        super(consoleAppender, fileAppender);
        mExecutor = executor;
    }

    @Override
    public void logging(LogRecord logRecord) {
        mExecutor.submit(new LoggingTask(logRecord));
    }

    private class LoggingTask implements Runnable
    {

        private final LogRecord mLogRecord;

        public LoggingTask(LogRecord logRecord) {
            mLogRecord = logRecord;
        }

        @Override
        public void run() {
            // The qualified super call reaches the inherited append of the enclosing policy, not a
            // method of the task.
            AsyncLoggingPolicy.super.append(mLogRecord);
        }

    }
    
    /**
     * One thread with an unbounded queue appends records one at a time in the order they were
     * submitted. Because core threads may time out, the thread ends after 120 seconds idle and a
     * new one starts on the next submit.
     */
    private static ExecutorService getLoggingExecutor(){
        int core = 1;
        int max=1;
        long keepAliveTime = 120; // 单位是s
        TimeUnit unit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> workingQueue = new LinkedBlockingQueue<Runnable>();

        ThreadPoolExecutor result = new ThreadPoolExecutor(core, max, keepAliveTime,
                unit, workingQueue);
        result.allowCoreThreadTimeOut(true);
        return result;
    }
}
