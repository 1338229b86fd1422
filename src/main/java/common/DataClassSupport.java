package common;

/** The shrinker's data-class hash and toString steps under this package's names. */
public final class DataClassSupport extends util.StringUtils {
    private DataClassSupport() {
    }

    public static int hashField(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static String appendFinal(StringBuilder builder, Object value, String tail) {
        return appendAndBuild(builder, value, tail);
    }
}
