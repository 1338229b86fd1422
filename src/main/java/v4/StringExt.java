package v4;

/** Kotlin's string functions (StringsKt) under this class's name. */
public final class StringExt extends text.StringUtils {
    private StringExt() {
    }

    /** StringsKt.trimEnd of the given characters. */
    public static String trimEndChars(String text, char... chars) {
        return kotlin.text.StringsKt.trimEnd(text, chars);
    }
}
