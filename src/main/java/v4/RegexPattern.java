package v4;

import java.util.regex.Pattern;

/** Kotlin's Regex under this package's long name; pattern is its compiled java.util.regex form. */
public final class RegexPattern extends f_2 {
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        super(pattern);
        this.pattern = regex.toPattern();
    }
}
