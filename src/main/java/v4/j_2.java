/*
 * Parses text into a Double, Integer or Long through Kotlin's StringsKt, giving null instead of
 * throwing when the text is not a valid number.
 */
package v4;

import kotlin.text.StringsKt;

/** Kotlin's string-to-number functions (StringsKt) under their short names. */
public final class j_2 {
    private j_2() {
    }

    public static Double c0(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Integer d0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long e0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
