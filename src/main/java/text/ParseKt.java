package text;

/** Kotlin's string-to-number functions (StringsKt) under this class's name. */
public final class ParseKt extends StringUtils {
    private ParseKt() {
    }

    /** StringsKt.toLongOrNull. */
    public static Long parseLongOrNull(String text) {
        return toLongOrNull(text);
    }
}
