/*
 * Where an extractor puts the tracks it finds; a payload reader's createTracks takes it.
 */
package t1;

public interface ExtractorOutput {
}
