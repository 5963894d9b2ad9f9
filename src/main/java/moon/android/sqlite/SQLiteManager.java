/*
 * Opens a writable database from a helper and wraps it in a SQLiteConnection. It returns null for
 * a null helper, or when opening throws SQLException, which is logged.
 */
package moon.android.sqlite;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import moon.android.MoonAssert;
import moon.android.util.logging.Logger;

public class SQLiteManager {
    
    public static SQLiteConnection getConnection(SQLiteOpenHelper dbHelper) {

        if (null == dbHelper) {
            return null;
        }
        
        boolean ok = true;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ok = null != db;
        } catch (SQLException exception) {
            exception.printStackTrace();
            Logger.warn(LOG_TAG, "SQLException:" + exception.toString() + ", at SQLiteManager#getConnection!");
            return null;
        }
        
        
        // A null database without an exception is not a normal failure path. If the assertion does
        // not halt, the SQLiteConnection constructor below rejects the null with
        // IllegalArgumentException.
        MoonAssert.assertTrue(ok, "database is null after getWritableDatabase()");
        
        return new SQLiteConnection(db);
    }
    
    private static final String LOG_TAG = "SQLiteManager";
}
