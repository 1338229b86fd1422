package u0;

import android.net.Uri;

import androidx.media3.exoplayer.offline.DownloadRequest;

import java.util.List;

/** Stand-in for Media3's DownloadRequest under its short name: q is the id. */
public final class q_2 extends DownloadRequest {
    public final String q;

    public q_2(String id, Uri uri, String mimeType, List streamKeys, byte[] keySetId, String customCacheKey, byte[] data) {
        super(id, uri, mimeType, streamKeys, keySetId, customCacheKey, data);
        this.q = id;
    }
}
