package v4;

/** Kotlin's string functions (StringsKt) under this class's name. */
public final class StringUtils extends text.StringUtils {
    private StringUtils() {
    }

    /** StringsKt.padStart to two characters. */
    public static String padWith(String text, char padding) {
        return padStart(text, padding);
    }
}
