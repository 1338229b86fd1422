package http;

import okhttp3.Response;

/** OkHttp's Response under the name ReceivedResponse; header(response, name) reads one header. */
public final class ReceivedResponse extends b5.c0_2 {
    public ReceivedResponse(Response real) {
        super(real);
    }

    /** The last value of header name, or null. */
    public static String header(ReceivedResponse response, String name) {
        return response.real.header(name);
    }
}
