package androidx.media3.exoplayer.offline;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.io.IOException;

/**
 * Stand-in for Media3's DownloadHelper: prepares the download of a media item. This stand-in
 * downloads every media as one file, so preparing needs nothing read; the callback hears of it on
 * the main looper unless the helper was released first.
 */
public final class DownloadHelper extends u0.h_2 {
    public final DefaultTrackSelector.Parameters trackSelectorParameters;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    private DownloadHelper(MediaItem mediaItem, DefaultTrackSelector.Parameters parameters) {
        super(mediaItem.localConfiguration);
        this.trackSelectorParameters = parameters;
    }

    public static DownloadHelper forMediaItem(MediaItem mediaItem, DefaultTrackSelector.Parameters parameters,
            DefaultRenderersFactory renderersFactory, h0.g_2 dataSourceFactory) {
        return new DownloadHelper(mediaItem, parameters);
    }

    public void prepare(Callback callback) {
        handler.post(() -> {
            if (!released) {
                callback.onPrepared(this);
            }
        });
    }

    /** The request that downloads the media under id, with the app's data. */
    public u0.q_2 getDownloadRequest(String id, byte[] data) {
        return new u0.q_2(id, a.q, a.r, null, a.s == null ? null : a.s.x, a.v, data);
    }

    public void release() {
        released = true;
    }

    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }
}
