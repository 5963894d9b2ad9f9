/*
 * Holds the arguments of SQLiteDatabase.query for SQLiteConnection.query. The factories require a
 * non-empty table and a non-null column array, while selection, its arguments and the grouping and
 * ordering clauses may be null. toString renders a loggable statement with the arguments
 * substituted into the selection.
 */
package moon.android.sqlite;

import android.text.TextUtils;

import java.util.Locale;

public class SQLiteQueryParams {

    /**
     * 构造查询参数
     * 
     * @param table 表名
     * @param columns 需要返回的字段
     * @param selection 用于where的条件语句
     * @param selectionArgs 填充到selection的参数
     */
    public static SQLiteQueryParams newInstance(String table, String[] columns, String selection,
            String[] selectionArgs) {
        return newInstance(table, columns, selection, selectionArgs, null, null, null);
    }

    /**
     * 构造查询参数
     * 
     * @param table 表名
     * @param columns 需要返回的字段
     * @param selection 用于where的条件语句
     * @param selectionArgs 填充到selection的参数
     * @param groupBy 用于group by的条件语句，不需要则传null
     * @param having 用于group having的条件语句，不需要则传null
     * @param orderBy 用于order by的条件语句，不需要则传null
     */
    public static SQLiteQueryParams newInstance(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {

        // Selection may be null, in which case the query matches every row of the table.
        if (TextUtils.isEmpty(table) || null == columns) {
            // 验证参数合法性
            return null;
        }

        return new SQLiteQueryParams(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public String toString() {

        String s = "select " + formatColumns(this.columns) + " from table " + this.table + " where ";
        // With no selection the format string is empty and the text ends at " where ". Otherwise
        // percent signs are doubled and each ? becomes %s; for example, "age > ?" with {"30"}
        // gives "age > 30".
        String fmtString = null == this.selection ? "" : this.selection.replace("%", "%%").replace("?", "%s");
        s += String.format(Locale.getDefault(), fmtString, this.selectionArgs);
        return s;
    }

    private SQLiteQueryParams(String table, String[] columns, String selection, String[] selectionArgs) {
        this(table, columns, selection, selectionArgs, null, null, null);
    }

    private SQLiteQueryParams(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy) {
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
    }

    private static String formatColumns(String[] columns) {

        // A null column array is rendered as *, matching SQLiteDatabase.query returning all
        // columns for null.
        if (null == columns) {
            return "*";
        }

        StringBuilder sb = new StringBuilder();
        // Each name is followed by ", ", including the last; for example, {"id", "name"} yields
        // "id, name, ".
        for (int i = 0; i < columns.length; i++) {
            sb.append(columns[i] + ", ");
        }

        return sb.toString();
    }

    public String table = null;

    public String[] columns = null;

    public String selection = null;

    public String[] selectionArgs = null;

    public String groupBy = null;

    public String having = null;

    public String orderBy = null;

}
