/*
 * Identifies one load of a media source; events hand it to listeners as it was given.
 */
package source;

public class LoadInfo {
}
