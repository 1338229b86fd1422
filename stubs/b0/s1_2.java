package b0;

import androidx.media3.common.TrackGroup;

/**
 * Stand-in for Media3's TrackSelectionOverride: in the group q, play the track at trackIndex
 * whatever the player would pick on its own.
 */
public final class s1_2 {
    public final TrackGroup q;
    public final int trackIndex;

    public s1_2(TrackGroup mediaTrackGroup, int trackIndex) {
        this.q = mediaTrackGroup;
        this.trackIndex = trackIndex;
    }
}
