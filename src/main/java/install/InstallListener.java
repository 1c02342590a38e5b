/*
 * Hears how a profile install went: a diagnostic, and the result code with its data.
 */
package install;

public interface InstallListener {
    void onProfileCompressed();

    void onResult(int code, Object data);
}
