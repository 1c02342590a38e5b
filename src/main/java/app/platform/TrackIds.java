/*
 * The track ids a payload reader's createTracks is given; nothing here creates tracks.
 */
package app.platform;

public class TrackIds {
}
