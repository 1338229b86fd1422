/*
 * Supplies an HTTP client object on invoke, with the kind number choosing which one. Kind 0 builds
 * a new ApiClient from the client TlsSupport returns, with the repository's cookie store and a
 * 40-second timeout. Any other kind wraps the repository's session client in a TimedApiRequest
 * with the value 40000. Each invoke builds a new object.
 */
package app.ui;

import http.ApiClient;
import http.OkHttpClientBuilder;

import internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import functions.Function0;

import lambda.Lambda;

public final class HttpClientFactory extends Lambda implements Function0 {
    public final int kind;
    public final CatalogRepository holder;

    public HttpClientFactory(CatalogRepository catalogRepository, int i) {
        super(0);
        this.kind = i;
        this.holder = catalogRepository;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        final CatalogRepository catalogRepository = this.holder;
        switch (i) {
            case 0:
                b5.v_2 client = TlsSupport.getTlsClient();
                // getClass fails with NullPointerException if no TLS client is returned.
                client.getClass();
                OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder(client);
                CookieStore cookieStore = catalogRepository.cache;
                Intrinsics.checkNotNullParameter(cookieStore, "cookieJar");
                okHttpClientBuilder.cookieJar = cookieStore;
                okHttpClientBuilder.setTimeout(40L, TimeUnit.SECONDS);
                return new ApiClient(okHttpClientBuilder);
            default:
                return new TimedApiRequest((ApiClient) catalogRepository.sessionClient.getValue(), 40000L);
        }
    }
}
