package helpers;

/** The shrinker's two-part string join under this package's name. */
public final class TextJoin extends util.StringUtils {
    private TextJoin() {
    }
}
