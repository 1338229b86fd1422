package v4;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions (StringsKt) under their short names. */
public class l_2 {
    protected l_2() {
    }

    /** StringsKt.isBlank. */
    public static boolean o0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.trim. */
    public static CharSequence L0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.equals, ignoring case. */
    public static boolean h0(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** StringsKt.startsWith. */
    public static boolean E0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.replace of one character by another. */
    public static String y0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** StringsKt.removeSuffix, the suffix first. */
    public static String w0(CharSequence suffix, String text) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** StringsKt.removePrefix, the prefix first. */
    public static String v0(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** StringsKt.indexOf of a character; mask bit 2 leaves startIndex at 0. */
    public static int l0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, ignoreCase);
    }

    /** StringsKt.substringAfterLast, missing when the delimiter is missing. */
    public static String G0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** StringsKt.contains. */
    public static boolean f0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.substringBeforeLast: the whole text when the delimiter is missing. */
    public static String M0(String text, char delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    /** The extension of a file name, StringsKt.substringAfterLast(name, '.', missing). */
    public static String I0(String name, String missing) {
        return StringsKt.substringAfterLast(name, '.', missing);
    }

    /** StringsKt.padStart to two characters. */
    public static String r0(String text, char padding) {
        return StringsKt.padStart(text, 2, padding);
    }

    /** StringsKt.split on the given characters. */
    public static List<String> C0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** StringsKt.endsWith. */
    public static boolean g0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
