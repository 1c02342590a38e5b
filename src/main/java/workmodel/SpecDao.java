/*
 * Reads and writes work specs, their unique names and their tags in the WorkDatabase.
 */
package workmodel;

import android.database.Cursor;
import androidx.work.impl.WorkDatabase;
import collect.Lists;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import work.JobState;

public final class SpecDao {
    private final WorkDatabase database;

    public SpecDao(WorkDatabase database) {
        this.database = database;
    }

    /**
     * Gives the id and state of each spec row stored under the name, or an empty list when there
     * is none, in which case UniqueEnqueue goes straight to inserting. The state column holds the
     * enum ordinal and is read back through JobState.values(), so the order of JobState's
     * constants is part of the stored format.
     */
    public List forName(String name) {
        List found = new ArrayList();
        try (Cursor c = database.sql.rawQuery("SELECT id, state FROM spec WHERE name = ?", new String[] {name})) {
            while (c.moveToNext()) {
                found.add(new IdAndState(c.getString(0), JobState.values()[c.getInt(1)]));
            }
        }
        return found;
    }

    public JobSpec find(String id) {
        return (JobSpec) Lists.firstOrNull(specs("id", id));
    }

    public List<JobSpec> eligible() {
        return specs("state", String.valueOf(JobState.ENQUEUED.ordinal()));
    }

    /**
     * Shared read behind find and eligible. Only the value is bound; the column name is joined
     * into the SQL, and the two callers pass the fixed names id and state. The selected columns
     * follow JobSpec's constructor order, with period read into interval.
     */
    private List<JobSpec> specs(String column, String value) {
        List<JobSpec> found = new ArrayList<>();
        try (Cursor c = database.sql.rawQuery("SELECT id, worker, state, period, generation FROM spec WHERE " + column + " = ?", new String[] {value})) {
            while (c.moveToNext()) {
                found.add(new JobSpec(c.getString(0), c.getString(1), JobState.values()[c.getInt(2)], c.getLong(3), c.getInt(4)));
            }
        }
        return found;
    }

    public List<String> tags(String id) {
        List<String> found = new ArrayList<>();
        try (Cursor c = database.sql.rawQuery("SELECT tag FROM tag WHERE id = ?", new String[] {id})) {
            while (c.moveToNext()) {
                found.add(c.getString(0));
            }
        }
        return found;
    }

    /**
     * The values are bound by position, so they must follow the spec table's column order, with
     * the unique name last.
     */
    public void insert(JobSpec spec, String name) {
        database.sql.execSQL("INSERT INTO spec VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {spec.id, spec.workerClass, spec.state.ordinal(), spec.interval, spec.generation, name});
    }

    /**
     * Rewrites every column except id and name, so an updated spec stays under its unique name.
     */
    public void update(JobSpec spec) {
        database.sql.execSQL("UPDATE spec SET worker = ?, state = ?, period = ?, generation = ? WHERE id = ?",
                new Object[] {spec.workerClass, spec.state.ordinal(), spec.interval, spec.generation, spec.id});
    }

    public void setState(String id, JobState state) {
        database.sql.execSQL("UPDATE spec SET state = ? WHERE id = ?", new Object[] {state.ordinal(), id});
    }

    /**
     * Replaces the tags rather than adding to them: the old rows go first, so an empty set leaves
     * the spec with no tags.
     */
    public void setTags(String id, Set<String> tags) {
        database.sql.execSQL("DELETE FROM tag WHERE id = ?", new Object[] {id});
        for (String tag : tags) {
            database.sql.execSQL("INSERT INTO tag VALUES (?, ?)", new Object[] {id, tag});
        }
    }

    /**
     * Removes the spec's row together with its tag and progress rows.
     */
    public void delete(String id) {
        for (String table : new String[] {"spec", "tag", "progress"}) {
            database.sql.execSQL("DELETE FROM " + table + " WHERE id = ?", new Object[] {id});
        }
    }
}
