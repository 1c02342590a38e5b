/*
 * A group of tracks of one kind that a period offers.
 */
package common;

public final class StreamGroup {
}
