package util;

/** The shrinker's string and hash steps under this class's names. */
public final class StringHelpers extends StringUtils {
    private StringHelpers() {
    }

    public static String concatThree(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String concatTwo(Object first, Object second) {
        return concat(first, second);
    }
}
