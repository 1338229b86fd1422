package http;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient.Builder under the name OkHttpClientBuilder, with its cookie jar as a field. */
public final class OkHttpClientBuilder extends b5.u_2 {
    public CookieJar cookieJar;

    public OkHttpClientBuilder(b5.v_2 client) {
        super(client);
        this.cookieJar = real.getCookieJar$okhttp();
    }

    /** OkHttpClient.Builder.callTimeout (see b5.u_2.a). */
    public final OkHttpClientBuilder setTimeout(long timeout, TimeUnit unit) {
        a(timeout, unit);
        return this;
    }

    @Override
    public OkHttpClient.Builder b() {
        return super.b().cookieJar(cookieJar);
    }
}
