/*
 * The track ids a payload reader's createTracks is given; no job creates tracks.
 */
package app.platform;

public class TrackIds {
}
