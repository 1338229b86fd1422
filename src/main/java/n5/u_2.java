package n5;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;

/** Okio's BufferedSource under its short name: F(sink, count) reads into sink, G() is its input stream. */
public final class u_2 {
    public final BufferedSource real;

    public u_2(BufferedSource real) {
        this.real = real;
    }

    /** Reads at most byteCount bytes into sink; -1 at the end. */
    public final long F(f_2 sink, long byteCount) throws IOException {
        long read = real.read(sink.real, byteCount);
        sink.r = sink.real.size();
        return read;
    }

    public final InputStream G() {
        return real.inputStream();
    }
}
