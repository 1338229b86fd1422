package b5;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp's Request.Builder under its short name: d(url) sets the URL, b(name, value) a header,
 * c(method, body) the method and a() builds the request.
 */
public class x_2 extends Request.Builder {
    public final x_2 d(String url) {
        url(url);
        return this;
    }

    public final x_2 b(String name, String value) {
        header(name, value);
        return this;
    }

    public final x_2 c(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    public final Request a() {
        return build();
    }
}
