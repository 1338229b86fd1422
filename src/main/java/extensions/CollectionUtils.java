package extensions;

import java.util.List;

/** Kotlin's collection functions (CollectionsKt) under this class's names. */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.lastIndex. */
    public static int lastIndex(List<?> list) {
        return getLastIndex(list);
    }
}
