package connection;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * OkHttp's RealCall as the merged exchange code (app.ui.CallExchange) sees it: its client and
 * whether it was canceled. Only the HTTP half of that merged class uses it.
 */
public final class Call {
    public final OkHttpClient client;
    public volatile boolean canceled;

    public Call(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The end of a request or response body of exchange: this call holds no connection of its
     * own to release, so the failure, if any, is handed back as it is.
     */
    public IOException messageDone(app.ui.CallExchange exchange, boolean requestDone, boolean responseDone, IOException e) {
        return e;
    }
}
