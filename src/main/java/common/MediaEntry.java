/*
 * One playable media item and its local configuration.
 */
package common;

public final class MediaEntry {
    public final Object localConfig;

    public MediaEntry(Object localConfig) {
        this.localConfig = localConfig;
    }
}
