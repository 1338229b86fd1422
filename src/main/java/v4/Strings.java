package v4;

/** Kotlin's string functions (StringsKt) under this class's name. */
public final class Strings extends text.StringUtils {
    private Strings() {
    }
}
