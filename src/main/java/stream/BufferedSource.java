package stream;

import okio.Okio;
import okio.Source;

/** Okio's RealBufferedSource under the name BufferedSource: a buffered reader over source. */
public final class BufferedSource {
    public final okio.BufferedSource real;

    public BufferedSource(Source source) {
        this.real = Okio.buffer(source);
    }
}
