package androidx.media3.common;

import b0.z_2;

/**
 * Stand-in for Media3's TrackGroup: the tracks of one type (s: 1 audio, 2 video, 3 text) that the
 * media offers; it stays the same object while the media is prepared, so overrides can name it.
 */
public final class TrackGroup {
    public final int s;
    public final z_2[] formats;

    public TrackGroup(int type, z_2... formats) {
        this.s = type;
        this.formats = formats;
    }
}
