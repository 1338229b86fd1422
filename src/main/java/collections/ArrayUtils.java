/*
 * Copies an array's non-null elements, in order, into a new ArrayList through Kotlin's ArraysKt.
 */
package collections;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

/** Kotlin's ArraysKt.filterNotNull under this class's name. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        return ArraysKt.filterNotNullTo(array, new ArrayList<T>());
    }
}
