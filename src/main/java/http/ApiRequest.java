package http;

import okhttp3.Request;

/** OkHttp's Request as the shrunk code reads it: a is the request's URL. */
public final class ApiRequest {
    public final Request real;
    public final b5.r_2 a;

    public ApiRequest(Request real) {
        this.real = real;
        this.a = new b5.r_2(real.url());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
