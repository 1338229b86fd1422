package runtime;

/** Kotlin's collection functions (CollectionsKt) under this class's name. */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }
}
