/*
 * The method-channel result under the name the billing callbacks use; see bridge.ResultCallback.
 */
package results;

public interface ResultCallback extends channel.ResultCallback {
}
