package h0;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for Media3's DataSpec: which bytes to read, from uri starting at position, length
 * bytes long (-1 for all that follow); key is the cache key (null for the URI itself).
 */
public final class k_2 {
    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;
    public final Object customData;

    public k_2(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
            long position, long length, String key, int flags, Object customData) {
        this.uri = uri;
        this.uriPositionOffset = uriPositionOffset;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
        this.customData = customData;
    }

    /** The whole resource at uri. */
    public static k_2 of(Uri uri, String key) {
        return new k_2(uri, 0L, 1, null, java.util.Collections.emptyMap(), 0L, -1L, key, 0, null);
    }

    /** The same resource from position on. */
    public k_2 from(Uri uri, long position) {
        return new k_2(uri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders, position,
                length == -1L ? -1L : length - (position - this.position), key, flags, customData);
    }
}
