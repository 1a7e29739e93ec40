/*
 * Builds a one-entry HashMap and can wrap a map in a read-only view.
 */
package maps;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHelper {
    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * The view tracks later changes to the given map; only writes through the returned map are
     * refused.
     */
    public static <K, V> Map<K, V> freeze(HashMap<K, V> map) {
        return Collections.unmodifiableMap(map);
    }
}
