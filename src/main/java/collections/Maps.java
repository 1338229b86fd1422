package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt.toMutableMap under this class's name. */
public final class Maps {
    private Maps() {
    }

    /** MapsKt.toMutableMap: a new map with the same entries in the same order. */
    public static <K, V> Map<K, V> copy(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
