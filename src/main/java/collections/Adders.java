package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.addAll under this class's name. */
public final class Adders extends ListUtils {
    private Adders() {
    }

    /** CollectionsKt.addAll, the elements first: adds every element to target. */
    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> target) {
        return CollectionsKt.addAll(target, elements);
    }
}
