/*
 * Something an audio source reports to its recorder.
 */
package capture;

public interface RecorderEvent {
}
