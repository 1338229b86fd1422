package collections;

/** Kotlin's collection functions (CollectionsKt) under this class's name. */
public final class ListOps extends ListUtils {
    private ListOps() {
    }
}
