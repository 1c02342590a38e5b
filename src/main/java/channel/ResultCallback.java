/*
 * The method-channel result under the name the bridge dispatcher uses; see bridge.ResultCallback.
 */
package channel;

public interface ResultCallback extends bridge.ResultCallback {
}
