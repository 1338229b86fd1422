package text;

/** Kotlin's string functions (StringsKt) under this class's name. */
public final class StringChecks extends StringUtils {
    private StringChecks() {
    }
}
