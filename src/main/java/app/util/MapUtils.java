/*
 * Builds one-entry string maps; the result is immutable, so callers cannot add to it.
 */
package app.util;

import java.util.Collections;
import java.util.Map;

public final class MapUtils {
    public static Map<String, String> mapOf(String key, String value) {
        return Collections.singletonMap(key, value);
    }
}
