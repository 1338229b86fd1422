/*
 * Gives the iterable's size when it is a Collection and fallback otherwise, through Kotlin's
 * standard library.
 */
package d4;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.collectionSizeOrDefault under its short name. */
public final class j_2 {
    private j_2() {
    }

    public static <T> int g0(Iterable<? extends T> iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
