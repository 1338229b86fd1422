package b5;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * OkHttp's HttpUrl under its short name. The fields are the URL's parts: a scheme, b username,
 * c password, d host, e port, f path segments, g the query's names and values in turn (null
 * without a query), h fragment and i the whole URL (also href).
 */
public class r_2 {
    /** The hex digits used by percent-encoding (HttpUrl.HEX_DIGITS). */
    public static final char[] k = "0123456789ABCDEF".toCharArray();

    public final HttpUrl real;
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final int e;
    public final List<String> f;
    public final List<String> g;
    public final String h;
    public final String i;
    public final String href;

    public r_2(HttpUrl real) {
        this.real = real;
        this.a = real.scheme();
        this.b = real.username();
        this.c = real.password();
        this.d = real.host();
        this.e = real.port();
        this.f = real.pathSegments();
        this.g = real.encodedQuery() == null ? null : queryNamesAndValues(real);
        this.h = real.fragment();
        this.i = real.toString();
        this.href = this.i;
    }

    private static List<String> queryNamesAndValues(HttpUrl url) {
        java.util.ArrayList<String> namesAndValues = new java.util.ArrayList<>();
        for (int index = 0; index < url.querySize(); index++) {
            namesAndValues.add(url.queryParameterName(index));
            namesAndValues.add(url.queryParameterValue(index));
        }
        return namesAndValues;
    }

    /** HttpUrl.encodedPath. */
    public final String b() {
        return real.encodedPath();
    }

    /** HttpUrl.newBuilder. */
    public final q_2 f() {
        return new q_2(real.newBuilder());
    }

    /** HttpUrl.newBuilder, for the callers that build share links. */
    public final ShareRequestBuilder newBuilder() {
        return new ShareRequestBuilder(real.newBuilder());
    }

    /** HttpUrl.resolve: link against this URL, or null when it is not a valid URL. */
    public final r_2 h(String link) {
        HttpUrl resolved = real.resolve(link);
        return resolved != null ? new r_2(resolved) : null;
    }

    public final r_2 resolve(String link) {
        return h(link);
    }

    public final String getScheme() {
        return a;
    }

    public final String getHost() {
        return d;
    }

    public final String getUrl() {
        return i;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && real.equals(((r_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return i;
    }
}
