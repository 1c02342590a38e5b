/*
 * An audio source failed while recording; error says why.
 */
package capture;

public final class ErrorEvent implements RecorderEvent {
    public final Exception error;

    public ErrorEvent(Exception error) {
        this.error = error;
    }
}
