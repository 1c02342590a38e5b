/*
 * Exposes the shared DefaultSettings.INSTANCE as an interface constant named defaultValue.
 */
package app.constants;

public interface Defaults {
	DefaultSettings defaultValue = DefaultSettings.INSTANCE;
}
