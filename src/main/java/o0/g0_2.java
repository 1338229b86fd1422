package o0;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

/** jsoup's Parser under its short name: n(html, baseUri) parses a whole HTML document. */
public final class g0_2 {
    private g0_2() {
    }

    public static Document n(String html, String baseUri) {
        return Parser.parse(html, baseUri);
    }
}
