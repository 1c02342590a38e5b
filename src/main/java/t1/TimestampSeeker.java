/*
 * Finds where a target time lies in a stream: search scans from the input's position, reset drops
 * what it buffered.
 */
package t1;

public interface TimestampSeeker {
    SeekResult search(ExtractorInput input, long targetTime);

    void reset();
}
