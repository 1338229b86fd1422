package support;

import java.util.List;

/** Kotlin's CollectionsKt.lastIndex under this class's name. */
public final class IndexUtils extends collections.ListUtils {
    private IndexUtils() {
    }

    public static int lastIndex(List<?> list) {
        return getLastIndex(list);
    }
}
