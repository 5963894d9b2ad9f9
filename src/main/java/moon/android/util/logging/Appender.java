/*
 * Base for log outputs. It holds a level threshold, ALL by default, and a formatter, a
 * SimpleFormatter by default, for subclasses to use in append. flush and close do nothing unless
 * overridden.
 */
package moon.android.util.logging;

public abstract class Appender {
    protected Level  mLevel = Level.ALL;
    
    private Formatter mFormatter = new SimpleFormatter();

    public final void setFormatter(Formatter formatter){
        mFormatter = formatter;
    }
    
    public final Formatter getFormatter(){
        return mFormatter;
    }
    
    public final void setLevel(Level level){
        mLevel = level;
    }
    
    public final Level getLevel(){
        return mLevel;
    }
    
    public abstract void append(LogRecord logRecord);
    
    public void flush(){
        
    }
    
    public void close(){
        
    }
}
