package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt.removeAll(predicate) under this class's name. */
public final class MutableListUtils extends ListUtils {
    private MutableListUtils() {
    }

    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
