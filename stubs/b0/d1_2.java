package b0;

import androidx.media3.common.TrackGroup;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Stand-in for Media3's TrackSelectionParameters, under its short name: how the player picks its
 * tracks. P holds the overrides by track group, Q the track types turned off; video tracks above
 * maxVideoWidth x maxVideoHeight are left out; a text track in preferredTextLanguage is picked, or
 * with selectUndeterminedTextLanguage the first one.
 */
public class d1_2 {
    public final Overrides P;
    public final Set<Integer> Q;
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final boolean forceHighestSupportedBitrate;
    public final String preferredTextLanguage;
    public final boolean selectUndeterminedTextLanguage;

    public d1_2(Overrides overrides, Set<Integer> disabledTrackTypes, int maxVideoWidth, int maxVideoHeight,
            boolean forceHighestSupportedBitrate, String preferredTextLanguage, boolean selectUndeterminedTextLanguage) {
        this.P = overrides;
        this.Q = Collections.unmodifiableSet(disabledTrackTypes);
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        this.preferredTextLanguage = preferredTextLanguage;
        this.selectUndeterminedTextLanguage = selectUndeterminedTextLanguage;
    }

    /** The overrides by track group; values() is a copy, read by the quality sheet. */
    public static final class Overrides extends LinkedHashMap<TrackGroup, s1_2> {
        @Override
        public AbstractCollection<s1_2> values() {
            return new ArrayList<>(super.values());
        }
    }
}
