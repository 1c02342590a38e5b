/*
 * The host's hold on the audio input while a recorder may record (a plain stand-in for the host's
 * audio session); release() lets go of it.
 */
package app.platform;

public final class PlatformSession {
    public boolean released;

    public void release() {
        released = true;
    }
}
