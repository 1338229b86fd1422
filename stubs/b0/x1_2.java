package b0;

import androidx.media3.common.TrackGroup;

/**
 * Stand-in for Media3's Tracks.Group: one group of tracks of one type, with the flags (u) of the
 * tracks now selected.
 */
public final class x1_2 {
    public final TrackGroup mediaTrackGroup;
    public final int length;
    public final boolean[] u;

    public x1_2(TrackGroup mediaTrackGroup, boolean[] selected) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.length = mediaTrackGroup.formats.length;
        this.u = selected;
    }

    /** The track type: 1 audio, 2 video, 3 text. */
    public int getType() {
        return mediaTrackGroup.s;
    }

    /** The format of the track at index. */
    public z_2 a(int index) {
        return mediaTrackGroup.formats[index];
    }
}
