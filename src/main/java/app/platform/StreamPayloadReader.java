/*
 * Declares the calls a stream payload reader takes: track setup, packet starts, data, seeks and
 * discontinuities.
 */
package app.platform;

public interface StreamPayloadReader {
    void consume(r0.ParsableByteArray data) throws o0.ParserException;

    void createTracks(t1.ExtractorOutput output, TrackIds trackIds);

    void packetStarted(long time, int flags);

    void seek();

    void setDiscontinuity(boolean discontinuity);
}
