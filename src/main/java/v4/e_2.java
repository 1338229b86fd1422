package v4;

import java.util.regex.Matcher;

/**
 * A regex match of input by a java.util.regex.Matcher (Kotlin's MatcherMatchResult): a() gives
 * its group values.
 */
public final class e_2 {
    private final Matcher matcher;
    private final CharSequence input;

    public e_2(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** MatchResult.groupValues. */
    public d_2 a() {
        return new d_2(matcher.toMatchResult());
    }
}
