package http;

/** OkHttp's Response.Builder under the name Response, with the exchange it was read by. */
public class Response extends okhttp3.Response.Builder {
    public app.ui.CallExchange exchange;
}
