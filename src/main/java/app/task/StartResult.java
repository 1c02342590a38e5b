/*
 * The channel result a recorder start replies to.
 */
package app.task;

public interface StartResult extends bridge.ResultCallback {
}
