package z0;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Stand-in for Media3's DefaultTrackSelector.Parameters under the short name the player uses. */
public final class i_2 extends DefaultTrackSelector.Parameters {
    public i_2(DefaultTrackSelector.Parameters.Builder builder) {
        super(builder);
    }
}
