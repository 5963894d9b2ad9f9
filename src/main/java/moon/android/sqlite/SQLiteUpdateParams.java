/*
 * Holds the table, new column values, where clause and its arguments for SQLiteConnection.update.
 * newInstance returns null unless all four are present and both strings are non-empty, so every
 * update built here carries a condition.
 */
package moon.android.sqlite;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Locale;

public class SQLiteUpdateParams {

    /**
     * 构造更新参数
     * 
     * @param table 表名
     * @param values 表各字段的值
     * @param whereClause where条件语句
     * @param whereArgs 填充到whereClause的参数
     */
    public static SQLiteUpdateParams newInstance(String table, ContentValues values, String whereClause,
            String[] whereArgs) {
        if (TextUtils.isEmpty(table) || null == values || TextUtils.isEmpty(whereClause) || null == whereArgs) {
            // 验证参数合法性
            return null;
        }

        return new SQLiteUpdateParams(table, values, whereClause, whereArgs);
    }

    @Override
    public String toString() {
        String s = "update table " + this.table + " value(";

        s += this.values.toString();
        s += ") where ";
        // Uses the same substitution as the delete parameters: percent signs are doubled, each ?
        // becomes %s, and the arguments fill in order. For example, "id = ?" with {"3"} renders
        // "id = 3".
        String fmtString = this.whereClause.replace("%", "%%").replace("?", "%s");

        s += String.format(Locale.getDefault(), fmtString, this.whereArgs);
        return s;
    }

    private SQLiteUpdateParams(String table, ContentValues values, String whereClause, String[] whereArgs) {
        this.table = table;
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    public String table = null;
    public ContentValues values = null;

    public String whereClause = null;
    public String[] whereArgs = null;
}
