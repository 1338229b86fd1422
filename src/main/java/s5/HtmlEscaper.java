package s5;

import org.jsoup.nodes.Document;

/** jsoup's Document.OutputSettings under the name HtmlEscaper: the settings text is escaped with. */
public class HtmlEscaper extends Document.OutputSettings {
}
