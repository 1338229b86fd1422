package b5;

import java.io.Closeable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp's Response under its short name: q is the request, t the status code and w the body
 * (null when there is none); f() tells whether the code is 2xx. Closing closes the body.
 */
public class c0_2 implements Closeable {
    public final Response real;
    public final http.ApiRequest q;
    public final int t;
    public final d0_2 w;

    public c0_2(Response real) {
        this.real = real;
        this.q = new http.ApiRequest(real.request());
        this.t = real.code();
        ResponseBody body = real.body();
        this.w = body != null ? new d0_2(body) : null;
    }

    public final boolean f() {
        return real.isSuccessful();
    }

    /** Response.body, for the Kotlin callers that read it by that name. */
    public final ResponseBody getBody() {
        return real.body();
    }

    @Override
    public void close() {
        real.close();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
