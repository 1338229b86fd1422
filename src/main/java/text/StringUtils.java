/*
 * Static pass-throughs to Kotlin's StringsKt that fix a flag or a length, or swap arguments,
 * before delegating. The concat and hash steps are inherited from util.StringUtils, so subclasses
 * reach both sets through one name.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (StringsKt) under their long names, beside the shrinker's string
 * joins. The other long-named string holders extend this class.
 */
public class StringUtils extends util.StringUtils {
    /**
     * Protected so the subclasses in this package and in v4 can extend it, while other callers
     * cannot create one.
     */
    protected StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String drop(String text, int count) {
        return StringsKt.drop(text, count);
    }

    /** StringsKt.contains, case-sensitive. */
    public static boolean contains(CharSequence text, CharSequence other) {
        // Passes ignoreCase false: contains("Abc", "a") is false.
        return StringsKt.contains(text, other, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence with exact case: replace("aAa", "a", "b") gives "bAb".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static java.util.List<String> lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    /**
     * Unparsable text gives null instead of an exception.
     */
    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** StringsKt.padStart to two characters. */
    public static String padStart(String text, char padding) {
        // Pads but never cuts: "7" with '0' gives "07", and "123" stays "123".
        return StringsKt.padStart(text, 2, padding);
    }

    /** StringsKt.contains, ignoring case when ignoreCase is set. */
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.removeSuffix, the suffix first. */
    public static String removeSuffix(CharSequence suffix, String text) {
        // Puts the arguments back in StringsKt order. Text without the suffix comes back
        // unchanged: (".mp4", "a.mp4") gives "a".
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String concatThree(Object first, Object second, Object third) {
        // Resolves to util.StringUtils.concat: concatThree(1, ":", 2) gives "1:2".
        return concat(first, second, third);
    }
}
