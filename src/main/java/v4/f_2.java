package v4;

import kotlin.text.Regex;

/** Kotlin's Regex under its short name: b(input, replacement) is replace. */
public class f_2 {
    public final Regex regex;

    public f_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Regex.replace: every match in input replaced by replacement. */
    public final String b(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
