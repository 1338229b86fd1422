package builders;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.listOf under this class's names. */
public final class ListBuilders extends collections.ListUtils {
    private ListBuilders() {
    }

    /** CollectionsKt.listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> listOfAll(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf of one element. */
    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }
}
