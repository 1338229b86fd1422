package app.ui;

import org.json.JSONObject;

/** A span of playback time in milliseconds; the start is inside it, the end is not. */
public final class TimeRange {
    public final long startMs;
    public final long endMs;

    public TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public final boolean contains(long positionMs) {
        return positionMs >= startMs && positionMs < endMs;
    }

    /**
     * The range of a {"start", "end"} object in seconds, or null when it is missing or does not
     * end after it starts.
     */
    public static TimeRange fromSeconds(JSONObject json) {
        if (json == null) {
            return null;
        }
        long start = Math.round(json.optDouble("start", -1) * 1000);
        long end = Math.round(json.optDouble("end", -1) * 1000);
        return start >= 0 && end > start ? new TimeRange(start, end) : null;
    }
}
