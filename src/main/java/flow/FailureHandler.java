/*
 * Hears that the store accepted a purchase but gave no screen to launch.
 */
package flow;

public interface FailureHandler {
    void onFailure();
}
