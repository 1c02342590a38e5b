/*
 * Hears a player error.
 */
package listeners;

public interface ErrorListener {
    void onError(Exception error);
}
