package b5;

import okhttp3.HttpUrl;

/**
 * OkHttp's HttpUrl.Builder under its short name: e(base, input) parses input (against base),
 * d(fragment) sets the fragment and a() builds the URL.
 */
public class q_2 {
    public final HttpUrl.Builder real;

    public q_2() {
        this(new HttpUrl.Builder());
    }

    public q_2(HttpUrl.Builder real) {
        this.real = real;
    }

    /** HttpUrl.Builder.parse: throws IllegalArgumentException when input is not a URL. */
    public final q_2 e(r_2 base, String input) {
        real.parse$okhttp(base != null ? base.real : null, input);
        return this;
    }

    public final q_2 d(String fragment) {
        real.fragment(fragment);
        return this;
    }

    public final r_2 a() {
        return new r_2(real.build());
    }
}
