package text;

import kotlin.text.StringsKt;

/** Kotlin's string functions (StringsKt) under this class's names. */
public final class TextChecks extends StringUtils {
    private TextChecks() {
    }

    /** StringsKt.removePrefix, the prefix first. */
    public static String strip(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }
}
