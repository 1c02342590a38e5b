/*
 * The recorder's hold on the audio input while it may record; release() lets go of it, and
 * released tells whether it has.
 */
package app.platform;

public final class PlatformSession {
    public boolean released;

    public void release() {
        released = true;
    }
}
