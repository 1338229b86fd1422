/*
 * Coroutine body that writes an offline title's files into a directory named by the title id under
 * the downloads' titles folder. If a preview pair is given, its text is written to the preview's
 * manifest file. Then, only when the title's scope equals a cache key built from a new ApiClient,
 * the source title's JSON is written to title.json. Both writes use OfflineDownloads.writeAtomic.
 * f() returns a new instance with the same captured values and a new continuation, and n() runs it
 * with Unit.
 */
package app.ui;

import java.io.File;

public final class TitleJsonWriter extends i4.h_2 implements o4.p_2 {
    public final OfflineDownloads cacheDir;
    public final OfflineTitle titleHolder;
    public final c4.b_2 payload;
    public final OfflineTitle titleSource;

    public TitleJsonWriter(OfflineDownloads offlineDownloads, OfflineTitle offlineTitle, c4.b_2 pair, OfflineTitle titleSource, g4.d_2 continuation) {
        super(2, continuation);
        this.cacheDir = offlineDownloads;
        this.titleHolder = offlineTitle;
        this.payload = pair;
        this.titleSource = titleSource;
    }

    @Override
    public final g4.d_2 f(Object obj, g4.d_2 continuation) {
        return new TitleJsonWriter(this.cacheDir, this.titleHolder, this.payload, this.titleSource, continuation);
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        TitleJsonWriter titleJsonWriter = (TitleJsonWriter) f((kotlinx.coroutines.CoroutineScope) scope, (g4.d_2) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        titleJsonWriter.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        Object suspended = h4.a_2.COROUTINE_SUSPENDED;
        g4.f_2.d0(obj);
        OfflineDownloads offlineDownloads = this.cacheDir;
        OfflineTitle offlineTitle = this.titleHolder;
        // The path is only built here, not created; an id of abc123 gives titlesDir/abc123.
        File titleDir = new File(offlineDownloads.titlesDir, offlineTitle.id);
        c4.b_2 pair = this.payload;
        if (pair != null) {
            // Field q of the pair holds the OfflinePreview and field r holds its text content.
            OfflinePreview preview = (OfflinePreview) pair.q;
            String content = (String) pair.r;
            File previewFile = new File(titleDir, preview.manifestName);
            byte[] bytes = content.getBytes(v4.a_2.a);
            e4.c_2.h(bytes, "getBytes(...)");
            OfflineDownloads.writeAtomic(offlineDownloads, previewFile, bytes);
        }
        String scope = offlineTitle.scope;
        // The key is rebuilt on every run from a new ApiClient on the downloads' context.
        ApiClient apiClient = new ApiClient(offlineDownloads.context);
        String cacheKey = apiClient.buildCacheKey();
        if (e4.c_2.b(scope, cacheKey)) {
            File titleFile = new File(titleDir, "title.json");
            String string = this.titleSource.toJson().toString();
            e4.c_2.h(string, "toString(...)");
            byte[] bytes2 = string.getBytes(v4.a_2.a);
            e4.c_2.h(bytes2, "getBytes(...)");
            OfflineDownloads.writeAtomic(offlineDownloads, titleFile, bytes2);
            return kotlin.Unit.INSTANCE;
        }
        // Reached when the scope differs from the current key; any preview file written above
        // stays on disk.
        throw new IllegalStateException("Check failed.".toString());
    }
}
