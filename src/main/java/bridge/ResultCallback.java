/*
 * The result of one method-channel call: exactly one success or error reaches the Dart side.
 */
package bridge;

public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
