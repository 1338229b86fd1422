package d4;

/** Kotlin's CollectionsKt.collectionSizeOrDefault under this class's name. */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }
}
