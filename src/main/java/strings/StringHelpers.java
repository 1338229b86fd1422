package strings;

/** Kotlin's string functions (StringsKt) under this class's name. */
public final class StringHelpers extends text.StringUtils {
    private StringHelpers() {
    }
}
