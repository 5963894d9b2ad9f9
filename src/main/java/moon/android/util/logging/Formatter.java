/*
 * Turns a log record into the single line a file appender writes.
 */
package moon.android.util.logging;

public abstract class Formatter {
    public abstract String format(LogRecord logRecord);
}
