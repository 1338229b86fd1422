package util;

/**
 * The string and hash steps that the shrinker pulled out of data classes and string templates:
 * joining two or three values into a string, finishing a toString builder, and one step of a
 * hashCode. The other outline names extend this class.
 */
public class StringUtils {
    protected StringUtils() {
    }

    /** first + second as a string. */
    public static String concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /** first + second + third as a string. */
    public static String concat(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    /** One hashCode step: (hash + value's hash) * multiplier, a null value counting 0. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends value and tail to builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static int h(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int accumulateHash(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int hashList(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int hashString(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return hashStep(value, hash, multiplier);
    }

    public static String joinParts(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String n(Object first, Object second) {
        return concat(first, second);
    }

    public static String p(StringBuilder builder, Object value, String tail) {
        return appendAndBuild(builder, value, tail);
    }
}
