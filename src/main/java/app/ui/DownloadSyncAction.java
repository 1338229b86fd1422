/*
 * Performs one action on an offline download row, fixed by which constructor built it. The first
 * constructor (kind 0) shows a confirmation dialog whose positive button hands the entry to a
 * DialogClickListener2. The second (kind 1) handles a tap: a fully downloaded entry is played
 * through getOnEpisodeClick, and a retryable entry has its unfinished downloads restarted and its
 * missing subtitles and previews queued. Any other entry has the stop reason set on all its
 * content ids, pausing or resuming it. Download control goes through intents to
 * MediaDownloadService using Media3 download service actions.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bridador.mobile.MediaDownloadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import e4.c_2;

public final class DownloadSyncAction extends p4.g_2 implements o4.a_2 {
    /**
     * 0 for the delete dialog, 1 for tap handling; set only by the constructors.
     */
    public final int kind;
    public final DownloadListRenderer renderer;
    public final OfflineTitle title;
    public final OfflineEntry entry;

    public DownloadSyncAction(DownloadListRenderer renderer, OfflineTitle title, OfflineEntry entry) {
        super(0);
        this.kind = 0;
        this.renderer = renderer;
        this.title = title;
        this.entry = entry;
    }

    public final void run() {
        try {
            DownloadListRenderer downloadListRenderer = this.renderer;
            OfflineEntry offlineEntry = this.entry;
            OfflineTitle offlineTitle = this.title;
            switch (this.kind) {
                case 0:
                    // The dialog is kept in renderer.dialog; the positive button passes code 3 and
                    // the entry to DialogClickListener2, and the negative button has no listener.
                    downloadListRenderer.dialog = new AlertDialog.Builder(downloadListRenderer.activity)
                            .setTitle("حذف دانلود")
                            .setMessage("دانلود «" + offlineTitle.playback.name + "» از حافظه حذف شود؟")
                            .setPositiveButton("حذف", new DialogClickListener2(downloadListRenderer, 3, offlineEntry))
                            .setNegativeButton("انصراف", null).show();
                    return;
                default:
                    if (offlineEntry.isFullyDownloaded()) {
                        downloadListRenderer.getOnEpisodeClick().invoke(offlineTitle.playback);
                        return;
                    }
                    boolean retry = offlineEntry.canRetry();
                    OfflineTitle entryTitle = offlineEntry.title;
                    if (retry) {
                        OfflineDownloads offlineDownloads = downloadListRenderer.palette;
                        List mainDownload = g4.f_2.I(offlineEntry.download);
                        List subtitles = offlineEntry.subtitles;
                        // Combined list of the entry's stored downloads: the main download, its
                        // subtitles and its previews.
                        ArrayList withSubtitles = d4.m_2.x0(subtitles, mainDownload);
                        List previews = offlineEntry.previews;
                        ArrayList allDownloads = d4.m_2.x0(previews, withSubtitles);
                        // Restart every download that is not already completed (state 3).
                        ArrayList pending = new ArrayList();
                        for (Object obj : allDownloads) {
                            if (((u0.d_2) obj).b != 3) {
                                pending.add(obj);
                            }
                        }
                        Context context = offlineDownloads.context;
                        Iterator it = pending.iterator();
                        while (it.hasNext()) {
                            u0.d_2 download = (u0.d_2) it.next();
                            u0.q_2 downloadRequest = download.a;
                            HashMap map = MediaDownloadService.z;
                            // ADD_DOWNLOAD carries the request with stop reason 0, and the
                            // following SET_STOP_REASON 0 for the same content id clears any stop
                            // reason already set, so an existing stopped download is allowed to
                            // run again.
                            context.startService(new Intent(context, MediaDownloadService.class).setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD").putExtra("foreground", false).putExtra("download_request", downloadRequest).putExtra("stop_reason", 0));
                            String contentId = download.a.q;
                            context.startService(new Intent(context, MediaDownloadService.class).setAction("androidx.media3.exoplayer.downloadService.action.SET_STOP_REASON").putExtra("foreground", false).putExtra("content_id", contentId).putExtra("stop_reason", 0));
                        }
                        // Queue subtitles that have no stored download yet.
                        int index = 0;
                        for (Object subtitleObj : entryTitle.subtitleIds) {
                            int nextIndex = index + 1;
                            // index can only go negative after int overflow.
                            if (index < 0) {
                                g4.f_2.c0();
                                throw null;
                            }
                            String subtitleId = (String) subtitleObj;
                            boolean missing = true;
                            for (Object stored : subtitles) {
                                // Stored downloads are matched to ids by their content id, the
                                // same field sent as content_id above.
                                if (c_2.b(((u0.d_2) stored).a.q, subtitleId)) {
                                    missing = false;
                                    break;
                                }
                            }
                            if (missing) {
                                // The url comes from the same position in data's "subtitles"
                                // array, so subtitleIds and that array must line up; a missing key
                                // throws JSONException, which is rethrown.
                                Uri uri = Uri.parse(entryTitle.data.getJSONArray("subtitles").getJSONObject(index).getString("url"));
                                r3.l0_2 ignored = r3.n0_2.r;
                                // The subtitle id becomes the request id, the value compared
                                // against stored content ids above.
                                u0.q_2 subtitleRequest = new u0.q_2(subtitleId, uri, null, r3.f1_2.u, null, null, null);
                                HashMap map = MediaDownloadService.z;
                                context.startService(new Intent(context, MediaDownloadService.class).setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD").putExtra("foreground", false).putExtra("download_request", subtitleRequest).putExtra("stop_reason", 0));
                            }
                            index = nextIndex;
                        }
                        // Queue preview images that have no stored download yet.
                        OfflinePreview offlinePreview = entryTitle.preview;
                        if (offlinePreview != null) {
                            Iterable imageUrls = offlinePreview.imageUrls;
                            if (imageUrls != null) {
                                int previewIndex = 0;
                                for (Object imageObj : imageUrls) {
                                    int nextPreviewIndex = previewIndex + 1;
                                    if (previewIndex < 0) {
                                        g4.f_2.c0();
                                        throw null;
                                    }
                                    String imageUrl = (String) imageObj;
                                    // previewIds() is read at the image's position, so it must
                                    // hold at least as many ids as imageUrls, or get throws.
                                    String previewId = (String) entryTitle.previewIds().get(previewIndex);
                                    boolean missing = true;
                                    for (Object stored : previews) {
                                        if (c_2.b(((u0.d_2) stored).a.q, previewId)) {
                                            missing = false;
                                            break;
                                        }
                                    }
                                    if (missing) {
                                        // Previews are queued through OfflineDownloads rather than
                                        // through a direct service intent.
                                        offlineDownloads.enqueuePreview(previewId, imageUrl, false);
                                    }
                                    previewIndex = nextPreviewIndex;
                                }
                                return;
                            }
                        }
                        // Reached when there is no preview or no image list, so only the stored
                        // downloads and subtitles were handled.
                        return;
                    }
                    OfflineDownloads offlineDownloads = downloadListRenderer.palette;
                    // Media3 treats stop reason 0 as none: an entry with progress gets 1 and
                    // stops, while one without progress gets 0 and may run.
                    int stopReason = !offlineEntry.hasNoProgress() ? 1 : 0;
                    List titleIds = g4.f_2.I(entryTitle.id);
                    // Covers the title's preview ids, subtitle ids and its own id.
                    for (String contentId : (ArrayList<String>) d4.m_2.x0(d4.m_2.x0(entryTitle.previewIds(), entryTitle.subtitleIds), titleIds)) {
                        HashMap map = MediaDownloadService.z;
                        Context context = offlineDownloads.context;
                        context.startService(new Intent(context, MediaDownloadService.class).setAction("androidx.media3.exoplayer.downloadService.action.SET_STOP_REASON").putExtra("foreground", false).putExtra("content_id", contentId).putExtra("stop_reason", stopReason));
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked JSONException from the subtitle lookup, is
            // rethrown unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    /**
     * Parameter order differs from the first constructor; this one sets kind 1.
     */
    public DownloadSyncAction(OfflineEntry entry, DownloadListRenderer renderer, OfflineTitle title) {
        super(0);
        this.kind = 1;
        this.entry = entry;
        this.renderer = renderer;
        this.title = title;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
