/*
 * Removes in place every element of the list that the predicate accepts, returning true if any was
 * removed.
 */
package d4;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt.removeAll(predicate) under its short name. */
public final class l_2 {
    private l_2() {
    }

    public static <T> boolean i0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
