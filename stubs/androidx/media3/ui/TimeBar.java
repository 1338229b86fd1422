package androidx.media3.ui;

/** Stand-in for Media3's TimeBar: shows position and duration, and reports scrubbing. */
public interface TimeBar {
    void addListener(OnScrubListener listener);

    void setPosition(long positionMs);

    void setDuration(long durationMs);

    /** Told when the user starts, moves and ends a scrub (canceled when it ends without a seek). */
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long positionMs);

        void onScrubMove(TimeBar timeBar, long positionMs);

        void onScrubStop(TimeBar timeBar, long positionMs, boolean canceled);
    }
}
