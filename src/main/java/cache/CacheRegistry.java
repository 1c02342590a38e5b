/*
 * Process-wide cache entries keyed by a file's absolute path, guarded by lock.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

public final class CacheRegistry {
    public static final Object lock = new Object();
    public static final Map<String, Object> entries = new HashMap<>();
}
