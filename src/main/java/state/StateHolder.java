/*
 * Holds the current PollState.
 */
package state;

public final class StateHolder {
    public PollState state;

    public StateHolder(PollState state) {
        this.state = state;
    }
}
