package d4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions (CollectionsKt) under their short names. Where the shrinker put
 * the receiver last, the receiver comes last here too.
 */
public final class m_2 {
    private m_2() {
    }

    /** CollectionsKt.joinToString; mask bits 2, 4 and 32 leave prefix, postfix and transform out. */
    public static <T> String t0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return collections.ListUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** CollectionsKt.plus: the elements of collection, then those of elements. */
    public static <T> ArrayList<T> x0(Iterable<? extends T> elements, Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.plus: the elements of collection, then element. */
    public static <T> ArrayList<T> y0(T element, Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.plus(collection, element);
    }

    /** CollectionsKt.first. */
    public static <T> T o0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.first. */
    public static <T> T n0(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** CollectionsKt.firstOrNull. */
    public static <T> T p0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.last. */
    public static <T> T u0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** CollectionsKt.lastOrNull. */
    public static <T> T v0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** CollectionsKt.getOrNull, the index first. */
    public static <T> T q0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.take. */
    public static <T> List<T> A0(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    /** CollectionsKt.takeLast, the count first. */
    public static <T> List<T> B0(int count, List<? extends T> list) {
        return CollectionsKt.takeLast(list, count);
    }

    /** CollectionsKt.drop. */
    public static <T> List<T> m0(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.drop(iterable, count);
    }

    /** CollectionsKt.chunked. */
    public static <T> List<List<T>> j0(Iterable<? extends T> iterable, int size) {
        return CollectionsKt.chunked(iterable, size);
    }

    /** CollectionsKt.distinct. */
    public static <T> List<T> l0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** CollectionsKt.toMutableList. */
    public static <T> List<T> E0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** CollectionsKt.sortedWith. */
    public static <T> List<T> z0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
