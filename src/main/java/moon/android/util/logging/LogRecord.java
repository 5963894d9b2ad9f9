/*
 * One log event. The constructor stamps the creating thread's id and the time as "yyyy-MM-dd
 * HH:mm:ss", which the file appender parses for its day.
 */
package moon.android.util.logging;

public class LogRecord {

    public String loggerName;
    public final Level level;
    public final long threadId;
    public final String dateTime;

    public String sourceMethodName;
    public String sourceClassName;
    public String sourceLineNumber;
    public String message;

    public LogRecord(Level level) {
        this.level = level;
        threadId = Thread.currentThread().getId();
        dateTime = LoggerTool.getTimeString();
    }



}
