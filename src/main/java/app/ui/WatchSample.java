package app.ui;

/** One watch-progress sample: the playback position in whole seconds and the clock time it was taken at. */
public final class WatchSample {
    public final int position;
    public final long recordedAt;

    public WatchSample(int position, long recordedAt) {
        this.position = position;
        this.recordedAt = recordedAt;
    }

    @Override
    public String toString() {
        return "WatchSample(position=" + position + ", recordedAt=" + recordedAt + ")";
    }
}
