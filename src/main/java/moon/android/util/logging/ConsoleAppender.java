/*
 * Sends records to Android's Log with the record's logger name as tag, choosing the method by
 * level: TRACE to v, DEBUG to d, INFO to i, WARN to w, ERROR to e and FATAL to wtf.
 */
package moon.android.util.logging;

import android.util.Log;

public class ConsoleAppender extends Appender
{
    public ConsoleAppender(){
        setLevel(Level.ALL);
    }
    
    @Override
    public void append(LogRecord logRecord) {
        if (logRecord == null) {
            return;
        }
        
        if(getLevel().getValue() > logRecord.level.getValue()){
            return;
        }
        
        // Matching is by value, so a level whose value is none of these six, such as ALL or OFF,
        // prints nothing.
        int levl = logRecord.level.getValue();
        if (levl == Level.TRACE.getValue()) {
            Log.v(logRecord.loggerName, logRecord.message);
        } else if (levl == Level.DEBUG.getValue()) {
            Log.d(logRecord.loggerName, logRecord.message);
        } else if (levl == Level.INFO.getValue()) {
            Log.i(logRecord.loggerName, logRecord.message);
        } else if (levl == Level.WARN.getValue()) {
            Log.w(logRecord.loggerName, logRecord.message);
        } else if (levl == Level.ERROR.getValue()) {
            Log.e(logRecord.loggerName, logRecord.message);
        } else if (levl == Level.FATAL.getValue()) {
            Log.wtf(logRecord.loggerName, logRecord.message);
        }
    }
}
