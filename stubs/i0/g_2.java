package i0;

import android.net.Uri;

import androidx.media3.datasource.cache.CacheKeyFactory;

import h0.h_2;
import h0.i_2;
import h0.k_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for Media3's CacheDataSource, with the short names the app calls (e opens, o reads):
 * a resource already complete in the cache is read from its file through cacheReadSource; else it
 * is read from upstream and, when a cache to write to is given, stored as it goes (bytes fetched
 * earlier are read from the part file and the rest asked for from where they stop). flags are
 * Media3's cache flags; this stand-in acts the same for every value.
 */
public class g_2 implements h_2 {
    private final z_2 cache;
    private final h_2 upstream;
    private final h_2 cacheReadSource;
    private final z_2 cacheWriteCache;
    private final CacheKeyFactory cacheKeyFactory;
    public final int flags;
    private h_2 current;
    private FileInputStream partIn;
    private FileOutputStream partOut;
    private String writeKey;

    public g_2(z_2 cache, h_2 upstream, h_2 cacheReadSource, z_2 cacheWriteCache, CacheKeyFactory cacheKeyFactory, int flags) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadSource = cacheReadSource == null ? new h0.t_2() : cacheReadSource;
        this.cacheWriteCache = cacheWriteCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.flags = flags;
    }

    public long e(k_2 dataSpec) throws IOException {
        String key = cacheKeyFactory != null ? cacheKeyFactory.buildCacheKey(dataSpec)
                : dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
        File complete = cache.getCompleteFile(key);
        if (complete != null) {
            current = cacheReadSource;
            return current.e(dataSpec.from(Uri.fromFile(complete), dataSpec.position));
        }
        if (upstream == null) {
            throw new i_2("Not in the cache: " + key, null, i_2.REASON_FILE_NOT_FOUND);
        }
        current = upstream;
        if (cacheWriteCache == null || dataSpec.position != 0 || dataSpec.length != -1L) {
            return upstream.e(dataSpec);
        }
        // The whole resource is asked for: what an earlier fetch stored is read back first.
        File part = cacheWriteCache.getPartFile(key);
        long stored = part.length();
        long rest = upstream.e(dataSpec.from(dataSpec.uri, stored));
        partIn = stored > 0 ? new FileInputStream(part) : null;
        partOut = new FileOutputStream(part, true);
        writeKey = key;
        return rest == -1L ? -1L : stored + rest;
    }

    public int o(byte[] buffer, int offset, int length) throws IOException {
        if (partIn != null) {
            int read = partIn.read(buffer, offset, length);
            if (read > 0) {
                return read;
            }
            partIn.close();
            partIn = null;
        }
        int read = current.o(buffer, offset, length);
        if (partOut != null) {
            if (read > 0 && Thread.currentThread().isInterrupted()) {
                // A stopped download (its thread interrupted) stores nothing more: its resumed fetch appends from here.
                throw new java.io.InterruptedIOException("Download stopped");
            } else if (read > 0) {
                partOut.write(buffer, offset, read);
            } else if (read == -1) {
                partOut.close();
                partOut = null;
                cacheWriteCache.commitFile(writeKey);
            }
        }
        return read;
    }

    public void close() throws IOException {
        if (partIn != null) {
            partIn.close();
            partIn = null;
        }
        if (partOut != null) {
            partOut.close();
            partOut = null;
        }
        if (current != null) {
            current.close();
            current = null;
        }
    }
}
