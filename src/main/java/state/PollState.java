/*
 * A poll's state: whether it is closed and whether items are still pending.
 */
package state;

public record PollState(boolean isClosed, boolean hasPending) {
}
