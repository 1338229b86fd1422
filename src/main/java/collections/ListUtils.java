/*
 * Forwards list helpers to Kotlin's CollectionsKt so Java callers can reach them as plain statics,
 * and adds a conversion from a JSON array to a list of objects. Subclasses inherit these statics,
 * so a call through any of them lands here. joinToString turns a bit mask into Kotlin's default
 * arguments, and items rethrows JSONException unchecked through sneakyThrow.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kotlin's collection functions (CollectionsKt) under their long names. The other long-named
 * collection holders extend this class.
 */
public class ListUtils {
    /**
     * Protected so that subclasses can extend the holder.
     */
    protected ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int fallback) {
        // Gives the size when iterable is a Collection and fallback otherwise; callers use it as
        // the capacity of a new list.
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * This is size - 1, so an empty list gives -1.
     */
    public static <T> int getLastIndex(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> T first(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /**
     * Throws NoSuchElementException on an empty list; the firstOrNull overloads return null
     * instead.
     */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /**
     * A null result cannot tell an empty list from a list whose first element is null.
     */
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** CollectionsKt.getOrNull, the index first. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        // Returns null for a negative index or one at or past the end instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.plus: the elements of collection, then those of elements. */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static <T> List<List<T>> chunked(Iterable<? extends T> iterable, int size) {
        // The last chunk may be shorter: [1, 2, 3, 4, 5] with size 2 gives [[1, 2], [3, 4], [5]].
        return CollectionsKt.chunked(iterable, size);
    }

    /** CollectionsKt.joinToString; mask bits 2, 4 and 32 leave prefix, postfix and transform out. */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // Bit 1 restores the ", " separator. The limit of -1 means no limit, so "..." never
        // appears. Example: mask 6 with separator "-" over [1, 2] gives "1-2".
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.listOf(vararg), under the name of. */
    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The objects of a JSON array in order; an entry that is not an object throws JSONException. */
    public static ArrayList<JSONObject> items(JSONArray array) {
        // Sized to the array's length up front; an empty array gives an empty list.
        ArrayList<JSONObject> objects = new ArrayList<>(array.length());
        try {
            for (int i = 0; i < array.length(); i++) {
                objects.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            // Thrown on as it is, unchecked, as Kotlin code does.
            throw ListUtils.<RuntimeException>sneakyThrow(e);
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast to T does nothing and the checked exception
        // leaves the method even though no throws clause names it.
        throw (T) thrown;
    }
}
