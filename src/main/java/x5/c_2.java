package x5;

/** The shrinker's three-part string join under its short name. */
public final class c_2 extends util.StringUtils {
    private c_2() {
    }

    public static String d(Object first, Object second, Object third) {
        return concat(first, second, third);
    }
}
