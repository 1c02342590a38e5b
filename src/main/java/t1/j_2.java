/*
 * Finds where a target time lies in a stream: x scans from the input's position, y drops what it buffered.
 */
package t1;

public interface j_2 {
    i_2 x(p_2 input, long targetTime);

    void y();
}
