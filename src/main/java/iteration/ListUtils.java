package iteration;

import java.util.List;

/** Kotlin's CollectionsKt.take under this class's name. */
public final class ListUtils extends collections.ListUtils {
    private ListUtils() {
    }

    /** CollectionsKt.take. */
    public static <T> List<T> firstItems(Iterable<? extends T> iterable, int count) {
        return take(iterable, count);
    }
}
