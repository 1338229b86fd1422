package g4;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (CollectionsKt) under this class's names. */
public final class Lists extends collections.ListUtils {
    private Lists() {
    }

    /** CollectionsKt.lastIndex. */
    public static int lastIndex(List<?> list) {
        return getLastIndex(list);
    }

    /** CollectionsKt.listOf of one element. */
    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }
}
