package app.text;

/** The shrinker's string and hash steps under this package's names. */
public final class StringUtils extends util.StringUtils {
    private StringUtils() {
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String tail) {
        return appendAndBuild(builder, value, tail);
    }
}
