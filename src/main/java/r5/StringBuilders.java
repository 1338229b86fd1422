package r5;

import org.jsoup.internal.StringUtil;

/** jsoup's StringUtil builder pool under the name StringBuilders. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A cleared builder from the pool. */
    public static StringBuilder borrowBuilder() {
        return StringUtil.borrowBuilder();
    }

    /** The builder's text; the builder goes back to the pool. */
    public static String releaseBuilder(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
