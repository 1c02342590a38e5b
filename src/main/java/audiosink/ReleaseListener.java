/*
 * Hears that an audio track has been released.
 */
package audiosink;

public interface ReleaseListener {
    void onReleased();
}
