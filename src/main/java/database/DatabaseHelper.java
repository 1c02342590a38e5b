/*
 * Opens a SQLite database (version 1) at a name or path, handing creation and upgrades to its callback.
 */
package database;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dbcallback.DatabaseCallback;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final DatabaseCallback callback;

    public DatabaseHelper(Context context, String name, DatabaseCallback callback, DatabaseErrorHandler errorHandler, boolean debug) {
        super(context, name, null, 1, errorHandler);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
