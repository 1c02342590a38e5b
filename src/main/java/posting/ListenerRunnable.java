/*
 * Tells a release listener, on its handler, that the track is released (kind 2).
 */
package posting;

import audiosink.ReleaseListener;

public final class ListenerRunnable implements Runnable {
    public final ReleaseListener listener;

    public ListenerRunnable(ReleaseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReleased();
    }
}
