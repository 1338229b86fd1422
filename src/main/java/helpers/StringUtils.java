package helpers;

/** The shrinker's string and hash steps under this package's names, and a not-null check. */
public final class StringUtils extends util.StringUtils {
    private StringUtils() {
    }

    public static int mix(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int mixList(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    /** Intrinsics.checkNotNull. */
    public static void checkValue(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
