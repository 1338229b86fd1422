/*
 * Static forwarders to the inherited util.StringUtils helpers, holding no state: i gives one
 * hashStep result, o, w and v give concat results for their arguments.
 */
package a;

/** The shrinker's string and hash steps (util.StringUtils) under their short names. */
public final class a_2 extends util.StringUtils {
    private a_2() {
    }

    public static int i(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static String o(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /**
     * w makes the same concat call as o.
     */
    public static String w(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String v(Object first, Object second) {
        return concat(first, second);
    }
}
