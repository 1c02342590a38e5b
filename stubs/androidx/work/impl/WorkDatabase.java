/*
 * Replaces the work library's Room database: keeps specs (with their unique name), tags and progress
 * in an in-memory SQLite database. beginTransaction, setTransactionSuccessful and endTransaction
 * bracket a transaction; runInTransaction runs a block in one.
 */
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import player.Throwables;
import workmodel.ProgressDao;
import workmodel.SpecDao;

/**
 * Keeps work specs, tags and progress in an in-memory SQLite database whose tables the constructor
 * creates, unlike the library's WorkDatabase, an abstract Room database stored on disk.
 */
public class WorkDatabase {
    public final SQLiteDatabase sql = SQLiteDatabase.create(null);
    private final SpecDao specs = new SpecDao(this);
    private final ProgressDao progress = new ProgressDao(this);

    public WorkDatabase() {
        sql.execSQL("CREATE TABLE spec (id TEXT PRIMARY KEY, worker TEXT, state INTEGER, period INTEGER, generation INTEGER, name TEXT)");
        sql.execSQL("CREATE TABLE tag (id TEXT, tag TEXT)");
        sql.execSQL("CREATE TABLE progress (id TEXT PRIMARY KEY, data BLOB)");
    }

    public void beginTransaction() {
        sql.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sql.setTransactionSuccessful();
    }

    public void endTransaction() {
        sql.endTransaction();
    }

    public <T> T runInTransaction(Callable<T> block) {
        beginTransaction();
        try {
            T result = block.call();
            setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            Throwables.rethrow(e);
            return null;
        } finally {
            endTransaction();
        }
    }

    public void runInTransaction(Runnable block) {
        runInTransaction(Executors.callable(block));
    }

    public SpecDao workSpecDao() {
        return specs;
    }

    public ProgressDao workProgressDao() {
        return progress;
    }
}
