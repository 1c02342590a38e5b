/*
 * Tells a release listener, on its handler, that the track is released (kind 2).
 */
package posting;

import audiosink.ReleaseListener;

public final class ListenerRunnable implements Runnable {
    public final ReleaseListener listener;
    public final int kind;

    public ListenerRunnable(ReleaseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onReleased();
    }
}
