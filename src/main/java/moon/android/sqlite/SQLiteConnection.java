/*
 * Wraps an open SQLiteDatabase and routes insert, update, query and delete through parameter
 * objects. Before each call it checks that the argument is non-null and the database is still
 * open. Failed checks are logged and reported as -1 or null rather than thrown, and empty results
 * are logged with the parameter object's toString. close may be called more than once, and later
 * operations then fail the open check.
 */
package moon.android.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import moon.android.MoonAssert;

/**
 * 数据库对象的包装，方便进行逻辑异常检查和运行时异常捕获
 */
public class SQLiteConnection {

    /**
     * Package-private, so within this package SQLiteManager creates connections. Rejecting a null
     * database here lets every later method assume mDatabase is set.
     */
    SQLiteConnection(SQLiteDatabase dbObj) throws IllegalArgumentException {

        if (null == dbObj) {
            throw new IllegalArgumentException(this.kDatabaseNull);
        }

        this.mDatabase = dbObj;
    }

    public void close() {
        MoonAssert.assertTrue(null != this.mDatabase);
        if (this.mDatabase.isOpen()) {
            this.mDatabase.close();
        }
    }

    public boolean isClosed() {
        MoonAssert.assertTrue(null != this.mDatabase);
        return !this.mDatabase.isOpen();
    }

    public long insert(SQLiteInsertParams params) {
        if (null == params) {
            Log.w(this.LOG_TAG, "Invalid argument passed into SQLiteConnection#insert!");
            // -1 matches the value SQLiteDatabase.insert returns on failure, so callers test one
            // sentinel for both cases.
            return -1;
        }

        if (!checkConnection()) {
            return -1;
        }

        long rowId = this.mDatabase.insert(params.table, null, params.values);
        if (rowId == -1) {
            Log.w(this.LOG_TAG, "Insert failed at:" + params.toString());
        }

        return rowId;
    }

    public int update(SQLiteUpdateParams params) {
        if (null == params) {
            Log.w(this.LOG_TAG, "Invalid argument passed into SQLiteConnection#update!");
            // -1 marks a rejected call, distinct from 0, which means the update ran but matched no
            // row.
            return -1;
        }

        if (!checkConnection()) {
            return -1;
        }

        int affectedRows = this.mDatabase.update(params.table, params.values, params.whereClause, params.whereArgs);
        if (affectedRows == 0) {
            Log.w(this.LOG_TAG, "Updated nothing at:" + params.toString());
        }

        return affectedRows;
    }

    public Cursor query(SQLiteQueryParams params) {

        if (null == params) {
            Log.w(this.LOG_TAG, "Invalid argument passed into SQLiteConnection#query!");
            return null;
        }

        if (!checkConnection()) {
            // A null cursor means the call was rejected; an empty result is still a cursor with
            // zero rows.
            return null;
        }

        Cursor c = this.mDatabase.query(params.table, params.columns, params.selection, params.selectionArgs,
                params.groupBy, params.having, params.orderBy);

        if (c.getCount() == 0) {
            Log.w(this.LOG_TAG, "Nothing got at:" + params.toString());
        }

        return c;
    }

    public int delete(SQLiteDeleteParams params) {
        if (null == params) {
            Log.w(this.LOG_TAG, "Invalid argument passed into SQLiteConnection#delete!");
            return -1;
        }

        if (!checkConnection()) {
            return -1;
        }

        int affectedRows = this.mDatabase.delete(params.table, params.whereClause, params.whereArgs);

        // Zero rows removed is logged but still returned, so callers can tell it apart from the -1
        // rejection.
        if (affectedRows <= 0) {
            Log.w(this.LOG_TAG, "Deleted nothing at:" + params.toString());
        }

        return affectedRows;
    }

    /**
     * 检查数据库连接状态
     */
    private boolean checkConnection() {

        MoonAssert.assertTrue(null != this.mDatabase);
        if (!this.mDatabase.isOpen()) {
            Log.w(this.LOG_TAG, "Database connection has been closed!");
            return false;
        }

        return true;
    }

    private final String LOG_TAG = "VS_SQLiteConn";
    private final String kDatabaseNull = "Database was not initialized!";

    private final SQLiteDatabase mDatabase;
}
