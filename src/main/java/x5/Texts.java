package x5;

/** The shrinker's three-part string join under this package's name. */
public final class Texts extends util.StringUtils {
    private Texts() {
    }
}
