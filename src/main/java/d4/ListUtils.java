package d4;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (CollectionsKt) under this class's names. */
public final class ListUtils extends collections.ListUtils {
    private ListUtils() {
    }

    /** CollectionsKt.minOrNull. */
    public static <T extends Comparable<? super T>> T minOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.minOrNull(iterable);
    }

    /** CollectionsKt.joinTo with one line per element, as trimIndent joins its lines. */
    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A buffer) {
        return CollectionsKt.joinTo(iterable, buffer, "\n", "", "", -1, "...", null);
    }

    /** CollectionsKt.toIntArray. */
    public static int[] toIntArray(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }
}
