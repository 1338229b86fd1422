package arrays;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's ArraysKt.asList under this class's name. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
