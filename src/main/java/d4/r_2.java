package d4;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's MapsKt.getValue under its short name. */
public final class r_2 {
    private r_2() {
    }

    public static <K, V> V h0(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
