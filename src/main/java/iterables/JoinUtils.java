/*
 * Hands each call to the inherited joinToString of collections.ListUtils, so callers in this
 * package reach that join under the name join.
 */
package iterables;

import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt.joinToString under this class's name. */
public final class JoinUtils extends collections.ListUtils {
    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private JoinUtils() {
    }

    /** CollectionsKt.joinToString (see collections.ListUtils.joinToString). */
    public static <T> String join(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // mask is passed on unchanged, so its meaning is set by ListUtils.joinToString.
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
