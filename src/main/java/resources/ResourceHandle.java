/*
 * A handle on a resource that must be released (closed) once no longer used.
 */
package resources;

import java.io.Closeable;

public final class ResourceHandle {
    public final Closeable resource;

    public ResourceHandle(Closeable resource) {
        this.resource = resource;
    }
}
