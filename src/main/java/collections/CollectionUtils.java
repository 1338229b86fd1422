package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import ranges.IndexRange;

/** Kotlin's collection functions under this class's names, and the share card's number text. */
public final class CollectionUtils extends ListUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.collectionSizeOrDefault. */
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int fallback) {
        return collectionSizeOrDefault(iterable, fallback);
    }

    /** CollectionsKt.collectionSizeOrDefault: the capacity for a list made from iterable. */
    public static <T> int withCapacity(Iterable<? extends T> iterable, int fallback) {
        return collectionSizeOrDefault(iterable, fallback);
    }

    /** CollectionsKt.listOf(vararg), as a plain List that callers cast to the element type they read. */
    @SuppressWarnings("rawtypes")
    public static List listOfItems(Object... elements) {
        return listOf(elements);
    }

    /** CollectionsKt.takeLast, the count first. */
    public static <T> List<T> takeLast(int count, List<? extends T> list) {
        return CollectionsKt.takeLast(list, count);
    }

    /** CollectionsKt.indices. */
    public static IndexRange indices(java.util.Collection<?> collection) {
        return new IndexRange(0, collection.size() - 1);
    }

    /** CollectionsKt.joinToString (see ListUtils.joinToString). */
    public static <T> String joinToString$default(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /**
     * A number with at most one decimal and no trailing ".0", in Persian digits: 12.5 gives
     * "۱۲.۵" and 40.0 gives "۴۰".
     */
    public static String formatDecimal(double value) {
        return e4.c_2.persianDigits(e4.c_2.J(value));
    }
}
