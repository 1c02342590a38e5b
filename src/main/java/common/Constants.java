/*
 * Shared media constants.
 */
package common;

import java.util.UUID;

public final class Constants {
    /** The nil UUID, for sessions of no DRM scheme. */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
