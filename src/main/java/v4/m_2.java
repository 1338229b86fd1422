package v4;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.take under its short name. */
public final class m_2 {
    private m_2() {
    }

    public static String O0(String text, int count) {
        return StringsKt.take(text, count);
    }
}
