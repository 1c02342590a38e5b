/*
 * Writes worker progress in the WorkDatabase; the progress is kept as JSON text.
 */
package workmodel;

import androidx.work.impl.WorkDatabase;

public final class ProgressDao {
    public final WorkDatabase database;

    public ProgressDao(WorkDatabase database) {
        this.database = database;
    }

    public void insert(ProgressEntry entry) {
        database.sql.execSQL("INSERT OR REPLACE INTO progress VALUES (?, ?)", new Object[] {entry.id, entry.progress.toString()});
    }
}
