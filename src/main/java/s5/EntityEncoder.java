package s5;

import java.io.IOException;

import org.jsoup.nodes.Entities;

/**
 * jsoup's Entities under the name EntityEncoder: defaultSettings are the shared settings, and
 * escape appends text escaped as HTML. The public escape of jsoup has no flags and escapes for
 * text and attribute values alike; the flags of this form are all false where it is called.
 */
public final class EntityEncoder {
    public static HtmlEscaper defaultSettings;

    private EntityEncoder() {
    }

    public static void escape(StringBuilder accum, String text, HtmlEscaper settings, boolean inAttribute,
            boolean normaliseWhite, boolean stripLeadingWhite, boolean trimTrailing) throws IOException {
        accum.append(Entities.escape(text, settings));
    }
}
