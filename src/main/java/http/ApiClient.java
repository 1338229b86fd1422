package http;

/** OkHttp's OkHttpClient under the name ApiClient, built from an OkHttpClientBuilder. */
public final class ApiClient extends b5.v_2 {
    public ApiClient(OkHttpClientBuilder builder) {
        super(builder);
    }
}
