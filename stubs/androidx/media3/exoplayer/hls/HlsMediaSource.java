package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Stand-in for Media3's HlsMediaSource: a media source whose data is read through the given data
 * sources. What it reads (an HLS playlist or a single file) is told apart when it is prepared.
 */
public final class HlsMediaSource extends MediaSource {
    HlsMediaSource(MediaItem mediaItem, h0.g_2 dataSourceFactory) {
        super(mediaItem, dataSourceFactory);
    }

    public static final class Factory implements w0.x_2 {
        private final h0.g_2 dataSourceFactory;

        public Factory(h0.g_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
