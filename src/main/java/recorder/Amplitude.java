/*
 * One amplitude reading in dBFS: the current level and the highest seen in the session.
 */
package recorder;

public final class Amplitude {
    public final double current;
    public final double max;

    public Amplitude(double current, double max) {
        this.current = current;
        this.max = max;
    }
}
