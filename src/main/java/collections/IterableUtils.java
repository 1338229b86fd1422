package collections;

/** Kotlin's collection functions (CollectionsKt) under this class's names. */
public final class IterableUtils extends ListUtils {
    private IterableUtils() {
    }

    /** CollectionsKt.collectionSizeOrDefault. */
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int fallback) {
        return collectionSizeOrDefault(iterable, fallback);
    }
}
