/*
 * The progress a running worker reported, keyed by its spec id.
 */
package workmodel;

import work.ProgressData;

public final class ProgressEntry {
    public final String id;
    public final ProgressData progress;

    public ProgressEntry(String id, ProgressData progress) {
        this.id = id;
        this.progress = progress;
    }
}
