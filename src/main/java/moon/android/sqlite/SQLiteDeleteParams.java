/*
 * Holds the table, where clause and arguments for SQLiteConnection.delete. newInstance returns
 * null unless all three are present, so a delete built here always carries a condition.
 */
package moon.android.sqlite;

import android.text.TextUtils;

import java.util.Locale;

public class SQLiteDeleteParams {

    /**
     * 构造删除参数
     * 
     * @param table 表名
     * @param whereClause where条件语句
     * @param whereArgs 填充到whereClause的参数
     */
    public static SQLiteDeleteParams newInstance(String table, String whereClause, String[] whereArgs) {
        if (TextUtils.isEmpty(table) || TextUtils.isEmpty(whereClause) || null == whereArgs) {
            // 验证参数合法性
            return null;
        }

        return new SQLiteDeleteParams(table, whereClause, whereArgs);
    }

    @Override
    public String toString() {
        String s = "DELETE FROM " + this.table + " WHERE ";
        // Doubles literal percent signs first, then turns each placeholder into %s so the
        // arguments are substituted in order. For example, "id = ? AND name LIKE 'a%'" with {"7"}
        // renders "id = 7 AND name LIKE 'a%'".
        String fmtString = this.whereClause.replace("%", "%%").replace("?", "%s");
        s += String.format(Locale.getDefault(), fmtString, this.whereArgs);
        return s;
    }

    private SQLiteDeleteParams(String table, String whereClause, String[] whereArgs) {
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    public String table = null;

    public String whereClause = null;

    public String[] whereArgs = null;
}
