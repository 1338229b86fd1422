package collections;

/** Kotlin's CollectionsKt.collectionSizeOrDefault under this class's name. */
public final class Sizes extends ListUtils {
    private Sizes() {
    }

    /** CollectionsKt.collectionSizeOrDefault. */
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int fallback) {
        return collectionSizeOrDefault(iterable, fallback);
    }
}
