package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt.removeAll(predicate) under this class's name. */
public final class MutableListUtils extends ListUtils {
    private MutableListUtils() {
    }

    /** The predicate answers a Boolean; the app's kind-switch functions are typed to answer Object. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> boolean removeAll(List<T> list, Function1<? super T, ?> predicate) {
        return CollectionsKt.removeAll(list, (Function1) predicate);
    }
}
