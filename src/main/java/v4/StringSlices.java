package v4;

/** Kotlin's string functions (StringsKt) under this class's name. */
public final class StringSlices extends text.StringUtils {
    private StringSlices() {
    }

    /** StringsKt.take. */
    public static String takeFirst(String text, int count) {
        return take(text, count);
    }
}
