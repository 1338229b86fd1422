package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.listOf under this class's names. */
public final class ListFactory extends collections.ListUtils {
    private ListFactory() {
    }

    /** CollectionsKt.listOf of one element. */
    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }
}
