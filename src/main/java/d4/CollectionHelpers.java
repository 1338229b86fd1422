package d4;

/** Kotlin's CollectionsKt.collectionSizeOrDefault under this class's name. */
public final class CollectionHelpers extends collections.ListUtils {
    private CollectionHelpers() {
    }
}
