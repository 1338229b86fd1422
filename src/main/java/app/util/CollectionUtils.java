package app.util;

/** Kotlin's collection functions under this package's holder name, with the digit normalizer. */
public final class CollectionUtils extends collections.ListUtils {
    private CollectionUtils() {
    }

    /** Persian and Arabic-Indic digits as ASCII (see util.KtUtils.normalizeDigits). */
    public static String normalizeDigits(String text) {
        return util.KtUtils.normalizeDigits(text);
    }
}
