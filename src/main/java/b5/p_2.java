package b5;

import okhttp3.Headers;

/** OkHttp's Headers under its short name: q holds names and values alternately, b(i) and e(i) the i-th name and value. */
public final class p_2 {
    public final Headers real;
    public final String[] q;

    public p_2(String[] namesAndValues) {
        this.real = Headers.of(namesAndValues);
        this.q = namesAndValues;
    }

    public final String b(int index) {
        return real.name(index);
    }

    public final String e(int index) {
        return real.value(index);
    }
}
