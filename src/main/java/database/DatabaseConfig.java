/*
 * What TaskDispatcher case 12 needs to build a DatabaseHelper.
 */
package database;

import android.content.Context;
import android.database.DatabaseErrorHandler;

/**
 * Bundles the inputs for one database helper: the Android context, the database name, an error
 * handler, and flags for no-backup storage, debug mode and write-ahead logging. The constructor
 * sets each field once, and all of them are final.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final boolean noBackup;
    public final DatabaseErrorHandler errorHandler;
    public final boolean debug;
    public final boolean writeAheadLogging;

    public DatabaseConfig(Context context, String name, boolean noBackup, DatabaseErrorHandler errorHandler, boolean debug, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.noBackup = noBackup;
        this.errorHandler = errorHandler;
        this.debug = debug;
        this.writeAheadLogging = writeAheadLogging;
    }
}
