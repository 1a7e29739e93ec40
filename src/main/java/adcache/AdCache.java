/*
 * Shares one public, unsynchronized HashMap that callers read and write directly.
 */
package adcache;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded ads waiting to be shown, keyed by placement id.
 */
public final class AdCache {
    public final Map<String, Object> entries = new HashMap<>();
}
