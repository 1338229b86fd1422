package strings;

/** The shrinker's string joins under this package's name. */
public final class StringUtils extends util.StringUtils {
    private StringUtils() {
    }
}
