/*
 * Receives the result of an asynchronous request once it is done.
 */
package async;

public interface ResumeHandle {
    void resume(Object result);
}
