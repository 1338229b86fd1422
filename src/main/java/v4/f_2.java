package v4;

import java.util.regex.Pattern;

import kotlin.text.Regex;

/** Kotlin's Regex under its short name: b(input, replacement) is replace. */
public class f_2 {
    public final Regex regex;
    /** The compiled pattern, for callers that match with java.util.regex. */
    public final Pattern q;

    public f_2(String pattern) {
        this.regex = new Regex(pattern);
        this.q = regex.toPattern();
    }

    /** Regex.replace: every match in input replaced by replacement. */
    public final String b(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
