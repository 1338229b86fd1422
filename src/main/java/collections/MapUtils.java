package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt.getValue under this class's name. */
public final class MapUtils {
    private MapUtils() {
    }

    /** MapsKt.getValue: the value of key, which must be present. */
    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
