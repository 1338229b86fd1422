package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions (StringsKt) under this class's names. */
public final class TextOps extends StringUtils {
    private TextOps() {
    }

    /** StringsKt.substringBefore: the whole text when the delimiter is missing. */
    public static String beforeChar(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.substringAfter, missing when the delimiter is missing. */
    public static String afterChar(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** StringsKt.substringAfter: the whole text when the delimiter is missing. */
    public static String after(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** StringsKt.equals, ignoring case. */
    public static boolean equalsLoose(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** StringsKt.trimEnd of the given characters. */
    public static String trimEndChar(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** StringsKt.split on the given characters. */
    public static List<String> splitOn(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
