/*
 * Holds a table name and column values for SQLiteConnection.insert, plus an optional
 * null-column-hack name. Both factories return null when the table is empty or the values are
 * missing.
 */
package moon.android.sqlite;

import android.content.ContentValues;
import android.text.TextUtils;

public class SQLiteInsertParams {
    
    public static SQLiteInsertParams newInstance(String table, ContentValues values) {
        
        if (TextUtils.isEmpty(table) || null == values) {
            // 验证参数合法性
            return null;
        }
        
        return new SQLiteInsertParams(table, values);
    }
    
    /**
     * Only the table and values are validated; nullColumnHack may be null, which is what the
     * two-argument factory passes through its constructor.
     */
    public static SQLiteInsertParams newInstance(String table, ContentValues values, String nullColumnHack) {
        
        if (TextUtils.isEmpty(table) || null == values) {
            // 验证参数合法性
            return null;
        }
        
        return new SQLiteInsertParams(table, values, nullColumnHack);
    }

    @Override
    public String toString() {
        String desc = "insert table " + this.table + " value(";
        // Relies on values being non-null, which both factories guarantee.
        desc += this.values.toString();
        desc += ")";
        return desc;
    }

    private SQLiteInsertParams(String table, ContentValues values) {
        this(table, values, null);
    }
    
    private SQLiteInsertParams(String table, ContentValues values, String nullColumnHack) {
        this.table = table;
        this.values = values;
        this.nullColumnHack = nullColumnHack;
    }

    public String table = null;

    public String nullColumnHack = null;

    public ContentValues values = null;

}
