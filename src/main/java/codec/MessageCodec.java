package codec;

import java.io.IOException;

import okio.Source;

/** OkHttp's ExchangeCodec as the merged exchange code sees it: writes a request and reads its response. */
public interface MessageCodec {
    connection.RealConnection connection();

    void writeRequestHeaders(http.ApiRequest request) throws IOException;

    http.Response readResponseHeaders(boolean expectContinue) throws IOException;

    long contentLength(http.ReceivedResponse response) throws IOException;

    Source openResponseBodySource(http.ReceivedResponse response) throws IOException;
}
