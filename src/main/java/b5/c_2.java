package b5;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Headers;

/**
 * OkHttp's CacheControl under its short name, made from parsed directives. CacheControl's
 * constructor is private, so the real object is parsed from a Cache-Control header spelling out
 * the same directives; the header value it keeps is headerValue when there is one.
 */
public final class c_2 {
    public final CacheControl real;

    public c_2(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate,
            boolean isPublic, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds,
            boolean onlyIfCached, boolean noTransform, boolean immutable, String headerValue) {
        List<String> directives = new ArrayList<>();
        if (noCache) directives.add("no-cache");
        if (noStore) directives.add("no-store");
        if (maxAgeSeconds != -1) directives.add("max-age=" + maxAgeSeconds);
        if (sMaxAgeSeconds != -1) directives.add("s-maxage=" + sMaxAgeSeconds);
        if (isPrivate) directives.add("private");
        if (isPublic) directives.add("public");
        if (mustRevalidate) directives.add("must-revalidate");
        if (maxStaleSeconds != -1) directives.add("max-stale=" + maxStaleSeconds);
        if (minFreshSeconds != -1) directives.add("min-fresh=" + minFreshSeconds);
        if (onlyIfCached) directives.add("only-if-cached");
        if (noTransform) directives.add("no-transform");
        if (immutable) directives.add("immutable");
        String value = headerValue != null ? headerValue : String.join(", ", directives);
        this.real = CacheControl.parse(Headers.of("Cache-Control", value));
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
