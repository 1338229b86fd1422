package helpers;

/** The shrinker's string-template step that starts a builder with a value and a separator. */
public final class StringBuilderUtils extends util.StringUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder withSeparator(Object value, String separator) {
        return new StringBuilder().append(value).append(separator);
    }
}
