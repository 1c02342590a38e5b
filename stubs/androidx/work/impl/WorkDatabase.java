/*
 * Replaces the work library's Room database: keeps specs (with their unique name), tags and progress
 * in an in-memory SQLite database. b/q/m begin, mark and end a transaction; o and p run in one.
 */
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import player.Throwables;
import workmodel.ProgressDao;
import workmodel.SpecDao;

public class WorkDatabase {
    public final SQLiteDatabase sql = SQLiteDatabase.create(null);
    private final SpecDao specs = new SpecDao(this);
    private final ProgressDao progress = new ProgressDao(this);

    public WorkDatabase() {
        sql.execSQL("CREATE TABLE spec (id TEXT PRIMARY KEY, worker TEXT, state INTEGER, period INTEGER, generation INTEGER, name TEXT)");
        sql.execSQL("CREATE TABLE tag (id TEXT, tag TEXT)");
        sql.execSQL("CREATE TABLE progress (id TEXT PRIMARY KEY, data BLOB)");
    }

    public void b() {
        sql.beginTransaction();
    }

    public void q() {
        sql.setTransactionSuccessful();
    }

    public void m() {
        sql.endTransaction();
    }

    public Object o(Callable block) {
        b();
        try {
            Object result = block.call();
            q();
            return result;
        } catch (Exception e) {
            Throwables.rethrow(e);
            return null;
        } finally {
            m();
        }
    }

    public void p(Runnable block) {
        o(Executors.callable(block));
    }

    public SpecDao x() {
        return specs;
    }

    public ProgressDao w() {
        return progress;
    }
}
