package a;

/** The shrinker's string and hash steps under this package's long names. */
public final class StringUtils extends util.StringUtils {
    private StringUtils() {
    }

    public static String concat3(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static int hashObject(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }
}
