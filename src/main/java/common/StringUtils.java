package common;

/** The shrinker's data-class hash and toString steps under this package's names. */
public final class StringUtils extends util.StringUtils {
    private StringUtils() {
    }

    public static int hashWith(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static String appendTail(StringBuilder builder, Object value, String tail) {
        return appendAndBuild(builder, value, tail);
    }
}
