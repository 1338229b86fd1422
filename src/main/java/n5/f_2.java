package n5;

import java.io.EOFException;
import java.nio.charset.Charset;

import okio.Buffer;

/**
 * Okio's Buffer under its short name; r is its size, kept up to date by each call. The calls
 * hand on to the Buffer it wraps: K(begin, end, text) writes text's slice as UTF-8, L(text)
 * writes text, M(codePoint) one code point, C(b) one byte, q(count, charset) reads text, A()
 * tells whether it is empty and n(count) reads bytes.
 */
public final class f_2 {
    public final Buffer real = new Buffer();
    public long r;

    public final f_2 K(int beginIndex, int endIndex, String text) {
        real.writeUtf8(text, beginIndex, endIndex);
        r = real.size();
        return this;
    }

    public final f_2 L(String text) {
        real.writeUtf8(text);
        r = real.size();
        return this;
    }

    public final f_2 M(int codePoint) {
        real.writeUtf8CodePoint(codePoint);
        r = real.size();
        return this;
    }

    public final f_2 C(int b) {
        real.writeByte(b);
        r = real.size();
        return this;
    }

    public final byte readByte() throws EOFException {
        byte b = real.readByte();
        r = real.size();
        return b;
    }

    public final String q(long byteCount, Charset charset) throws EOFException {
        String text = real.readString(byteCount, charset);
        r = real.size();
        return text;
    }

    public final byte[] n(long byteCount) throws EOFException {
        byte[] bytes = real.readByteArray(byteCount);
        r = real.size();
        return bytes;
    }

    public final boolean A() {
        return real.exhausted();
    }
}
