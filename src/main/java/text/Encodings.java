package text;

import java.nio.charset.Charset;

/** Kotlin's Charsets under this class's name: DEFAULT is UTF-8. */
public final class Encodings {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Encodings() {
    }
}
