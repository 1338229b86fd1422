/*
 * Only the Parameters builder is kept here. The selector itself cannot be created, unlike Media3's
 * DefaultTrackSelector, whose public constructors make a working track selector.
 */
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

import androidx.media3.common.TrackGroup;

import b0.d1_2;
import b0.s1_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for Media3's DefaultTrackSelector as the app names it: only its Parameters and their
 * Builder. The player (l0.h0_2) and the download helper pick tracks by them.
 */
public final class DefaultTrackSelector {
    private DefaultTrackSelector() {
    }

    /** Track selection parameters; every instance is a z0.i_2, the short name the player uses. */
    public static class Parameters extends d1_2 {
        protected Parameters(Builder b) {
            super(copy(b.overrides), new HashSet<>(b.disabledTrackTypes), b.maxVideoWidth, b.maxVideoHeight,
                    b.forceHighestSupportedBitrate, b.preferredTextLanguage, b.selectUndeterminedTextLanguage);
        }

        private static Overrides copy(Overrides overrides) {
            Overrides copy = new Overrides();
            copy.putAll(overrides);
            return copy;
        }

        public static class Builder {
            protected final Overrides overrides = new Overrides();
            protected final Set<Integer> disabledTrackTypes = new HashSet<>();
            protected int maxVideoWidth = Integer.MAX_VALUE;
            protected int maxVideoHeight = Integer.MAX_VALUE;
            protected boolean forceHighestSupportedBitrate;
            protected String preferredTextLanguage;
            protected boolean selectUndeterminedTextLanguage;

            /**
             * The context is ignored here, so the video size stays unbounded and no text language
             * is set. Media3's Builder(Context) takes the display size and the captioning language
             * from it.
             */
            public Builder(Context context) {
            }

            protected Builder(d1_2 from) {
                overrides.putAll(from.P);
                disabledTrackTypes.addAll(from.Q);
                maxVideoWidth = from.maxVideoWidth;
                maxVideoHeight = from.maxVideoHeight;
                forceHighestSupportedBitrate = from.forceHighestSupportedBitrate;
                preferredTextLanguage = from.preferredTextLanguage;
                selectUndeterminedTextLanguage = from.selectUndeterminedTextLanguage;
            }

            public Builder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
                this.maxVideoWidth = maxVideoWidth;
                this.maxVideoHeight = maxVideoHeight;
                return this;
            }

            public Builder setForceHighestSupportedBitrate(boolean force) {
                this.forceHighestSupportedBitrate = force;
                return this;
            }

            /** Plays the override's track in its group, dropping other overrides of that type. */
            public Builder setOverrideForType(s1_2 override) {
                clearOverridesOfType(override.q.s);
                overrides.put(override.q, override);
                return this;
            }

            public Builder clearOverridesOfType(int trackType) {
                for (Iterator<TrackGroup> it = overrides.keySet().iterator(); it.hasNext(); ) {
                    if (it.next().s == trackType) {
                        it.remove();
                    }
                }
                return this;
            }

            public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
                if (disabled) {
                    disabledTrackTypes.add(trackType);
                } else {
                    disabledTrackTypes.remove(trackType);
                }
                return this;
            }

            public z0.i_2 build() {
                return new z0.i_2(this);
            }
        }
    }
}
