package strings;

/** The shrinker's string joins and toString finish under this package's names. */
public final class StringConcat extends util.StringUtils {
    private StringConcat() {
    }

    public static String concatThree(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String build(StringBuilder builder, Object value, String tail) {
        return appendAndBuild(builder, value, tail);
    }
}
