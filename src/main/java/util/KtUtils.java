package util;

import kotlin.ranges.RangesKt;
import ranges.IndexRange;

/** Kotlin's areEqual and until, and the filter screen's digit and range texts. */
public final class KtUtils extends e4.Intrinsics {
    private KtUtils() {
    }

    /** RangesKt.until: from up to, but not including, to. */
    public static IndexRange until(int from, int to) {
        kotlin.ranges.IntRange range = RangesKt.until(from, to);
        return new IndexRange(range.getFirst(), range.getLast());
    }

    /** Persian and Arabic-Indic digits and the Arabic decimal separator as ASCII. */
    public static String normalizeDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9') {
                c = (char) ('0' + (c - '\u06f0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            } else if (c == '\u066b') {
                c = '.';
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /** A rating range in Persian digits: 6 to 10 gives "۶ — ۱۰". */
    public static String formatRating(double from, double to) {
        return I(from, to);
    }

    /** A year range in Persian digits, "…" standing for an open end. */
    public static String formatYears(Integer from, Integer to) {
        return runtime.Checks.rangeText(from, to);
    }
}
