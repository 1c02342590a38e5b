/*
 * One stream of a composite period; trackGroups is set once it is prepared.
 */
package streaming;

import source.GroupArray;
import source.SequentialLoader;

public class StreamWrapper implements SequentialLoader {
    public GroupArray trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException("Stream wrapper not prepared");
        }
    }
}
