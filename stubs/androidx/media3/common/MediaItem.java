package androidx.media3.common;

import android.net.Uri;

import b0.l0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Media3's MediaItem: the media's URI, MIME type and cache key (localConfiguration)
 * and the subtitle files played beside it.
 */
public final class MediaItem {
    public final l0_2 localConfiguration;
    public final List<SubtitleConfiguration> subtitleConfigurations;

    MediaItem(l0_2 localConfiguration, List<SubtitleConfiguration> subtitleConfigurations) {
        this.localConfiguration = localConfiguration;
        this.subtitleConfigurations = subtitleConfigurations;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(Uri.parse(uri)).build();
    }

    public static final class Builder {
        private Uri uri;
        private String mimeType;
        private String customCacheKey;
        private List<SubtitleConfiguration> subtitles = new ArrayList<>();

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setCustomCacheKey(String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Builder setSubtitleConfigurations(List<SubtitleConfiguration> subtitles) {
            this.subtitles = new ArrayList<>(subtitles);
            return this;
        }

        public MediaItem build() {
            // Unlike Media3, which leaves localConfiguration null when no URI was set, this stub
            // always builds one, even with a null URI.
            return new MediaItem(new l0_2(uri, mimeType, null, customCacheKey), subtitles);
        }
    }

    /** A subtitle file: its URI, MIME type, language and the label shown for it. */
    public static final class SubtitleConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final String label;

        public SubtitleConfiguration(Uri uri, String mimeType, String language, String label) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.language = language;
            this.label = label;
        }
    }
}
