package e0;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Media3's ParsableByteArray, made as the app makes it (limit, data): the first limit
 * bytes of data, read line by line from position.
 */
public final class x_2 {
    public final byte[] data;
    public final int limit;
    public int position;

    public x_2(int limit, byte[] data) {
        this.limit = limit;
        this.data = data;
    }

    /** The next line without its line break, a UTF-8 byte order mark skipped; null at the end. */
    public String readLine() {
        if (position >= limit) {
            return null;
        }
        if (position == 0 && limit >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            position = 3;
        }
        int start = position;
        while (position < limit && data[position] != '\n' && data[position] != '\r') {
            position++;
        }
        String line = new String(data, start, position - start, StandardCharsets.UTF_8);
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
