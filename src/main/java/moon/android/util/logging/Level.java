/*
 * Named severity levels ordered by an int value. A record passes a threshold when its value is at
 * least the threshold's, so ALL, at Integer.MIN_VALUE, lets every level through, and OFF, at
 * Integer.MAX_VALUE, stops the six named ones.
 */
package moon.android.util.logging;

public class Level {
    public static final Level ALL = new Level("ALL" , Integer.MIN_VALUE);
    public static final Level TRACE = new Level("TRACE", 200);
    public static final Level DEBUG = new Level("DEBUG" , 300);
    public static final Level INFO = new Level("INFO", 500);
    public static final Level WARN = new Level("WARN", 700);
    public static final Level ERROR = new Level("ERROR", 800);
    public static final Level FATAL = new Level("FATAL", 1000);
    public static final Level OFF = new Level("OFF" , Integer.MAX_VALUE);

    private final int mValue;
    private final String mName;
    
    /**
     * Only the six names TRACE to FATAL are recognised, case-sensitively; any other string,
     * including "OFF", "ALL" and null, gives ALL.
     */
    public static Level valueOf(String name){
        if(TRACE.getName().equals(name)){
            return TRACE;
        }else if(DEBUG.getName().equals(name)){
            return DEBUG;
        }else if(INFO.getName().equals(name)){
            return INFO;
        }else if(WARN.getName().equals(name)){
            return WARN;
        }else if(ERROR.getName().equals(name)){
            return ERROR;
        }else if(FATAL.getName().equals(name)){
            return FATAL;
        }else {
            return ALL;
        }
    }
    
    public Level(String name , int value) {
        mName = name;
        mValue = value;
    }
    
    public final String getName(){
        return mName;
    }
    
    public final int getValue() {
        return mValue;
    }
    
    /**
     * Equality and hash use only the value, so two levels with the same value but different names
     * are equal.
     */
    public int hashCode() {
        return mValue;
    }
    
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(!(obj instanceof Level)){
            return false;
        }
        Level another = (Level) obj;
        return another.getValue() == mValue ? true : false;
    }

    public String toString(){
        return mName;
    }
}
