/*
 * Plug-in side of a platform channel: holds its primary object (the work processor) and opens
 * SQLite databases.
 */
package app.platform;

import android.database.sqlite.SQLiteDatabase;

public final class PlatformChannelHandler {
    public Object primary;

    public PlatformChannelHandler(Object primary) {
        this.primary = primary;
    }

    public SQLiteDatabase openDatabase(String path) {
        return SQLiteDatabase.openOrCreateDatabase(path, null);
    }
}
