/*
 * The single shared settings object; Defaults.defaultValue names it.
 */
package app.constants;

public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
    }
}
