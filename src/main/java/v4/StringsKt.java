package v4;

/** Kotlin's string functions under this package's StringsKt name (short member names). */
public final class StringsKt extends l_2 {
    private StringsKt() {
    }
}
