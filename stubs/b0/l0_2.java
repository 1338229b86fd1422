package b0;

import android.net.Uri;

/**
 * Stand-in for Media3's MediaItem.LocalConfiguration: the media URI (q), its MIME type (r, may be
 * null), its DRM configuration (s, null for clear media) and the key it is cached under (v, null
 * for the URI itself).
 */
public final class l0_2 {
    public final Uri q;
    public final String r;
    public final i0_2 s;
    public final String v;

    public l0_2(Uri uri, String mimeType, i0_2 drmConfiguration, String customCacheKey) {
        this.q = uri;
        this.r = mimeType;
        this.s = drmConfiguration;
        this.v = customCacheKey;
    }
}
