package h0;

import java.io.IOException;

/**
 * Stand-in for Media3's DataSource, with the short names the app calls: e() opens the bytes a
 * DataSpec names and returns how many there are (-1 when unknown), o() reads some of them (-1 at
 * the end), close() lets go of them.
 */
public interface h_2 {
    long e(k_2 dataSpec) throws IOException;

    int o(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
