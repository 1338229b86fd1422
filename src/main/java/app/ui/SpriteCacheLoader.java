/*
 * Coroutine body that prepares an offline title's preview images for local use. q reads the
 * preview manifest from the title's folder under titlesDir. Then, for each URL in the preview's
 * imageUrls, it reuses a non-empty sprite file in that folder or downloads one through mediaCache
 * into a temp file and renames it into place. The map from source URL to file URI is wrapped in
 * androidx.fragment.app.j_2 and handed to resolveImages on the parsed manifest. A title without a
 * preview yields null, and so does any failure other than cancellation, including the size checks.
 */
package app.ui;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.auth.AuthUserHolder;

public final class SpriteCacheLoader extends i4.h_2 implements o4.p_2 {
    public final OfflineTitle $preview;
    public final OfflineDownloads this$0;

    public SpriteCacheLoader(OfflineTitle offlinePreview, OfflineDownloads offlineDownloads, g4.d_2 continuation) {
        super(2, continuation);
        this.$preview = offlinePreview;
        this.this$0 = offlineDownloads;
    }

    /**
     * Builds a fresh instance with the same title and downloads but with the given continuation;
     * obj is ignored.
     */
    @Override
    public final g4.d_2 f(Object obj, g4.d_2 continuation) {
        return new SpriteCacheLoader(this.$preview, this.this$0, continuation);
    }

    /**
     * Entry point: casts its arguments, creates a fresh instance through f and runs q on it with
     * Unit as the resumed value.
     */
    @Override
    public final Object n(Object obj, Object obj2) {
        return ((SpriteCacheLoader) f((kotlinx.coroutines.CoroutineScope) obj, (g4.d_2) obj2)).q(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object q(Object obj) {
        Object suspended = h4.a_2.COROUTINE_SUSPENDED;
        g4.f_2.d0(obj);
        String title = this.$preview.id;
        OfflinePreview manifestPreview = this.$preview.preview;
        // Without a preview, nothing is read or downloaded.
        if (manifestPreview == null) {
            return null;
        }
        try {
            File titleDirectory = new File(this.this$0.titlesDir, title);
            File manifestFile = new File(titleDirectory, manifestPreview.manifestName);
            long manifestSizeBytes = manifestFile.length();
            // The manifest may be at most 2097152 bytes (2 × 1024 × 1024). A larger one throws
            // here, and the catch at the end turns that into null. A missing file has length 0, so
            // it passes this check.
            if (manifestSizeBytes > 2097152) {
                throw new IllegalStateException("Check failed.".toString());
            }
            ResolvedImageList images = AuthUserHolder.parseSpriteManifest(g4.f_2.Y(manifestFile), manifestPreview.sourceUrl);
            Iterable<String> imageUrls = manifestPreview.imageUrls;
            // Map capacity comes from the URL count through these two helpers and is never below
            // 16. LinkedHashMap keeps the URLs in list order, and a repeated URL overwrites its
            // own entry with the same path.
            int capacityForEachWith = com.bumptech.glide.c_2.P(d4.j_2.g0(imageUrls, 10));
            int capacity = capacityForEachWith < 16 ? 16 : capacityForEachWith;
            Map spritePaths = new LinkedHashMap(capacity);

            for (String sourceUrl : imageUrls) {
                Object lock = DiskSnapshotCache.LOCK;
                // The file name depends only on toFileKey(sourceUrl), so the same URL always maps
                // to the same file, and a later run reuses it.
                String spriteName = "sprite-" + AuthUserHolder.toFileKey(sourceUrl) + ".img";
                File cachedFile = new File(titleDirectory, spriteName);
                // A missing or zero-length file is fetched again; any other existing file is used
                // as it is, with no size check.
                if (!cachedFile.isFile() || cachedFile.length() == 0) {
                    // Writing into a temp file in the same folder and renaming it only at the end
                    // means a failed download never leaves a partial file under the sprite name.
                    File tmpFile = File.createTempFile("sprite-", ".tmp", titleDirectory);
                    e4.c_2.i(title, "id");
                    i0.z_2 mediaCache = this.this$0.mediaCache;
                    androidx.fragment.app.d0_2 factory = new androidx.fragment.app.d0_2(23, title);
                    mediaCache.getClass();
                    h0.t_2 upstream = new h0.t_2();
                    i0.g_2 cacheSource = new i0.g_2(mediaCache, null, upstream, null, factory, 0);
                    try {
                        Map headers = Collections.emptyMap();
                        Uri uri = Uri.parse(sourceUrl);
                        com.bumptech.glide.c_2.q(uri, "The uri must be set.");
                        h0.k_2 descriptor = new h0.k_2(uri, 0L, 1, null, headers, 0L, -1L, null, 0, null);
                        // cacheSource.e opens the descriptor, and its result is checked against
                        // 33554432 bytes (32 × 1024 × 1024).
                        long totalBytes = cacheSource.e(descriptor);
                        if (totalBytes > 33554432L) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        long bytesWritten = 0;
                        FileOutputStream outputStream = new FileOutputStream(tmpFile);
                        try {
                            byte[] buffer = new byte[32768];
                            while (true) {
                                // Reads up to 32768 bytes at a time until a negative count. The
                                // running total is checked against the same 32 MiB cap, so the
                                // limit holds whatever e returned.
                                int readCount = cacheSource.o(buffer, 0, 32768);
                                if (readCount < 0) break;
                                bytesWritten += readCount;
                                if (bytesWritten > 33554432L) {
                                    throw new IllegalStateException("Check failed.".toString());
                                }
                                outputStream.write(buffer, 0, readCount);
                            }
                        } catch (Throwable innerError) {
                            try {
                                throw innerError;
                            } catch (Throwable outerError) {
                                g4.g_2.g(outputStream, innerError);
                                throw outerError;
                            }
                        }
                        g4.g_2.g(outputStream, null);
                        // A failed rename counts as a check failure.
                        if (!tmpFile.renameTo(cachedFile)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                    } catch (Throwable error) {
                        cacheSource.close();
                        tmpFile.delete();
                        throw error;
                    }
                    cacheSource.close();
                    tmpFile.delete();
                }
                // The map value is the file-scheme URI string of the cached sprite, not a plain
                // path.
                Uri fileUri = Uri.fromFile(cachedFile);
                String spritePath = fileUri.toString();
                spritePaths.put(sourceUrl, spritePath);
            }

            androidx.fragment.app.j_2 imageMapper = new androidx.fragment.app.j_2(10, spritePaths);
            return images.resolveImages(imageMapper);
        } catch (CancellationException cancellation) {
            throw cancellation;
        } catch (Exception e) {
            return null;
        }
    }
}
