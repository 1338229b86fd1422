package http;

import okhttp3.MediaType;
import okhttp3.internal.http.RealResponseBody;
import okio.BufferedSource;

/** OkHttp's RealResponseBody under the name ResponseBody: a body of the given type and length over a source. */
public final class ResponseBody extends okhttp3.ResponseBody {
    private final RealResponseBody real;

    public ResponseBody(String contentType, long contentLength, stream.BufferedSource source) {
        this.real = new RealResponseBody(contentType, contentLength, source.real);
    }

    @Override
    public MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() {
        return real.contentLength();
    }

    @Override
    public BufferedSource source() {
        return real.source();
    }
}
