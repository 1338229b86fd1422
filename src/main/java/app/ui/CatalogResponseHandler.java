/*
 * Converts a catalog page response into an updated CatalogSession. A failed response throws with a
 * message that singles out status 419; a successful body is read as JSON, with the first element
 * of "components" supplying "effects.html" and "snapshot". Items come from d_2.J on the html with
 * the session's kind and origin, and the returned copy of the session carries the new snapshot,
 * the items, a value from d_2.u0, and the genres and countries from d_2.R.
 */
package app.ui;

import com.bumptech.glide.d_2;

import e4.c_2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CatalogResponseHandler extends p4.g_2 implements o4.l_2 {
    public final CatalogSession session;
    /**
     * When true, the response is for a further page and must grow the list.
     */
    public final boolean loadingMore;

    public CatalogResponseHandler(CatalogSession session, boolean loadingMore) {
        super(1);
        this.session = session;
        this.loadingMore = loadingMore;
    }

    @Override
    public final Object b(Object obj) {
        try {
            b5.c0_2 response = (b5.c0_2) obj;
            c_2.i(response, "response");
            if (!response.f()) {
                // Status 419 gets its own fixed message; any other failing code is embedded in a
                // generic one.
                int code = response.t;
                String message = (code == 419
                        ? "\u0646\u0634\u0633\u062a \u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647\u061b \u0641\u0647\u0631\u0633\u062a \u0631\u0627 \u062a\u0627\u0632\u0647 \u06a9\u0646\u06cc\u062f"
                        : x5.c_2.d("\u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0647\u0631\u0633\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f (",
                        code, ")")).toString();
                throw new IllegalStateException(message);
            }
            b5.e0_2 body = response.w;
            if (body != null) {
                String text = body.g();
                if (text != null) {
                    JSONObject component = new JSONObject(text).getJSONArray("components").getJSONObject(0);
                    String html = component.getJSONObject("effects").getString("html");
                    String snapshot = component.getString("snapshot");
                    c_2.f(html);
                    CatalogSession session = this.session;
                    ArrayList items = d_2.J(html, session.kind, session.origin.toString());
                    // When loading more, a page that adds nothing before the total is reached is an error.
                    if (this.loadingMore && items.size() <= session.items.size() && items.size() < session.total) {
                        throw new IllegalStateException("\u0646\u062a\u0627\u06cc\u062c \u0628\u06cc\u0634\u062a\u0631\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
                    }
                    c_2.f(snapshot);
                    return CatalogSession.copy(session, null, snapshot, items, d_2.u0(html, items.size()),
                            d_2.R(snapshot, "genres"), d_2.R(snapshot, "countries"),
                            null, null, null, null, 31773);
                }
            }
            // Reached only when the body or its text is null.
            throw new IllegalStateException("\u067e\u0627\u0633\u062e \u062e\u0627\u0644\u06cc");
        } catch (Throwable thrown) {
            // A checked JSONException and every other throwable leave this method unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the declared
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
