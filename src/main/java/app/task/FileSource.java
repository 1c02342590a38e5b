/*
 * Gives the file a task works on (TaskDispatcher case 6: the preferences file).
 */
package app.task;

public interface FileSource {
    Object get();
}
