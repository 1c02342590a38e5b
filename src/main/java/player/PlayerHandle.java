/*
 * A player as the media components see it.
 */
package player;

public interface PlayerHandle {
}
