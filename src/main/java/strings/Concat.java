package strings;

/** The shrinker's string joins under this package's names. */
public final class Concat extends util.StringUtils {
    private Concat() {
    }

    public static String concat3(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String join3(Object first, Object second, Object third) {
        return concat(first, second, third);
    }
}
