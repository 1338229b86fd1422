/*
 * Static forwarders to Kotlin's Intrinsics null and equality checks and RangesKt.coerceIn, under
 * long names beside the short ones inherited from c_2; each only hands its arguments to Kotlin and
 * returns its result.
 */
package e4;

import kotlin.ranges.RangesKt;

/** Kotlin's Intrinsics (and RangesKt.coerceIn) under their long names, beside the short ones. */
public class Intrinsics extends c_2 {
    /**
     * Uses c_2's protected constructor, which leaves the certificate cleaner null.
     */
    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Clamps value into minimum to maximum, so 12 in 0 to 10 gives 10; Kotlin throws
     * IllegalArgumentException when minimum exceeds maximum.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
