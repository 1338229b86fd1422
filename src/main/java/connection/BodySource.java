/*
 * Wraps a response body so its exchange hears exactly once when the body ends, whether by reaching
 * contentLength, the end of the stream, a read failure or close. Reads are counted in
 * bytesReceived, and every ending goes through complete, which hands any failure to the exchange
 * and throws what the exchange returns.
 */
package connection;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * OkHttp's Exchange.ResponseBodySource: a response body that tells its exchange when it ends,
 * by reaching contentLength bytes, the end of the stream, a failure or close.
 */
public final class BodySource extends ForwardingSource {
    private final app.ui.CallExchange exchange;
    private final long contentLength;
    private long bytesReceived;
    private boolean completed;
    private boolean closed;

    public BodySource(app.ui.CallExchange exchange, Source delegate, long contentLength) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        // With a zero length there is nothing to read, so completion is reported at construction.
        if (contentLength == 0L) {
            complete(null);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        try {
            long read = delegate().read(sink, byteCount);
            if (read == -1L) {
                complete(null);
                return -1L;
            }
            long received = bytesReceived + read;
            // -1 means the length is unknown and is never checked; otherwise expecting 10 but
            // reaching 12 throws, and the catch below routes that through complete.
            if (contentLength != -1L && received > contentLength) {
                throw new ProtocolException("expected " + contentLength + " bytes but received " + received);
            }
            bytesReceived = received;
            if (received == contentLength) {
                complete(null);
            }
            return read;
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    /**
     * The completed flag means bodyComplete runs at most once; later calls return e unchanged.
     */
    private IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        return exchange.bodyComplete(true, false, e);
    }
}
