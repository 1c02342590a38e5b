/*
 * A period made of several stream wrappers: prepared once every wrapper is, with their track
 * groups merged in order.
 */
package streaming;

import source.GroupArray;
import source.PeriodCallback;
import source.SequentialLoader;

public final class CompositePeriod implements SequentialLoader {
    public final StreamWrapper[] wrappers;
    public final Callback callback;
    public int pendingCount;
    public GroupArray trackGroups;

    public CompositePeriod(Callback callback, StreamWrapper... wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingCount = wrappers.length;
    }

    public interface Callback extends PeriodCallback {
        void onPrepared(CompositePeriod period);
    }
}
