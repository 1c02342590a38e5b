/*
 * What a DatabaseHelper does on creating or upgrading its database: the plain one adds no tables.
 */
package dbcallback;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseCallback {
    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
