/*
 * Renders a LogRecord as one line in the default locale: the timestamp, then the thread id and
 * level name each right-aligned in five columns, then the message, then class:method(line). A null
 * record gives null.
 */
package moon.android.util.logging;

import java.util.Locale;

/**
 * 简单的格式化器
 */
public class SimpleFormatter extends Formatter {

    @Override
    public String format(LogRecord record) {
        if (record == null) {
            return null;
        }

        return String.format(
                Locale.getDefault(),
                "%s  %5d  %5s  %s - %s:%s(%s)",
                record.dateTime,
                record.threadId,
                record.level.getName(),
                record.message,
                record.sourceClassName,
                record.sourceMethodName,
                record.sourceLineNumber
        );
    }

}
