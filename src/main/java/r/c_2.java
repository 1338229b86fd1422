package r;

import android.text.Html;
import android.text.Spanned;

/** HtmlCompat's API 24 fromHtml under its short name. */
public final class c_2 {
    private c_2() {
    }

    public static Spanned a(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
