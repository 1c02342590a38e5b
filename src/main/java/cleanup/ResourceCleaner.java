/*
 * Releases a ResourceHandle by closing its resource.
 */
package cleanup;

import java.io.IOException;

import player.Throwables;

import resources.ResourceHandle;

/**
 * Closes the handle's resource and hands any IOException from close to Throwables.rethrow, so
 * clean itself declares no checked exception.
 */
public final class ResourceCleaner {
    public static void clean(ResourceHandle handle) {
        try {
            handle.resource.close();
        } catch (IOException e) {
            Throwables.rethrow(e);
        }
    }
}
