/*
 * Holds what one download fetches and parcels it field by field. CREATOR and Builder.build()
 * always make u0.q_2 objects, and unlike Media3's Builder this one has no setters for stream keys
 * or the key set id, so built requests carry an empty stream-key list and a null key set id.
 */
package androidx.media3.exoplayer.offline;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Media3's DownloadRequest: what to download (id, uri, MIME type, the streams to keep,
 * DRM key set id, cache key, app data). Every request is a u0.q_2, the short name the app also
 * makes them by, and travels to the download service as a Parcelable.
 */
public class DownloadRequest implements Parcelable {
    public final String id;
    public final Uri uri;
    public final String mimeType;
    public final List streamKeys;
    public final byte[] keySetId;
    public final String customCacheKey;
    public final byte[] data;

    protected DownloadRequest(String id, Uri uri, String mimeType, List streamKeys, byte[] keySetId,
            String customCacheKey, byte[] data) {
        this.id = id;
        this.uri = uri;
        this.mimeType = mimeType;
        this.streamKeys = streamKeys == null ? Collections.emptyList() : streamKeys;
        this.keySetId = keySetId;
        this.customCacheKey = customCacheKey;
        this.data = data == null ? new byte[0] : data;
    }

    /** The key the downloaded bytes are cached under. */
    public String cacheKey() {
        return customCacheKey != null ? customCacheKey : uri.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uri.toString());
        dest.writeString(mimeType);
        dest.writeList(streamKeys);
        dest.writeByteArray(keySetId);
        dest.writeString(customCacheKey);
        dest.writeByteArray(data);
    }

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            String id = in.readString();
            Uri uri = Uri.parse(in.readString());
            String mimeType = in.readString();
            ArrayList streamKeys = new ArrayList();
            in.readList(streamKeys, DownloadRequest.class.getClassLoader());
            return new u0.q_2(id, uri, mimeType, streamKeys, in.createByteArray(), in.readString(), in.createByteArray());
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };

    public static final class Builder {
        private final String id;
        private final Uri uri;
        private String mimeType;
        private String customCacheKey;
        private byte[] data;

        public Builder(String id, Uri uri) {
            this.id = id;
            this.uri = uri;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setCustomCacheKey(String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public u0.q_2 build() {
            return new u0.q_2(id, uri, mimeType, null, null, customCacheKey, data);
        }
    }
}
