package app.ui;

import java.util.BitSet;

/** Per-session playback counters; rebuffer windows are tallied and sent as analytics events. */
public final class PlaybackMetrics2 {
    public static final int[] PERCENT_MARKS = {25, 50, 75, 90};

    public final o4.p_2 analytics;
    public final BitSet milestones = new BitSet();
    public int sentMilestone;
    public boolean started;
    public boolean ended;
    public int lastMilestone;
    public int rebufferCount;
    public long rebufferTimeMs;
    public boolean viewingRebuffered;
    /**
     * -1 in startMs and rebufferStartMs means no time has been recorded.
     */
    public long startMs = -1;
    public boolean paused;
    public long bufferedMs;
    public long rebufferStartMs = -1;
    public int seekCount;
    public boolean seeking;
    public boolean fullscreen;
    public boolean muted;

    public PlaybackMetrics2(o4.p_2 analytics) { this.analytics = analytics; }

    /** Closes the open rebuffer window, if any, and adds it to the tally. A zero-length window is
     *  not counted; the first counted one also sends "Viewing Rebuffered". */
    public void endRebuffer(long now) {
        long startedAt = rebufferStartMs;
        if (startedAt < 0) return;
        long duration = now - startedAt;
        // A clock that went backwards counts as zero, which closes the window without counting it.
        if (duration < 0) duration = 0;
        rebufferStartMs = -1;
        if (duration == 0) return;
        if (!viewingRebuffered) {
            viewingRebuffered = true;
            analytics.n("Viewing Rebuffered", null);
        }
        rebufferCount++;
        rebufferTimeMs += duration;
    }

    /** Sends the rebuffer count and time, if any rebuffering happened, and resets them. */
    public void reportRebuffer(long now) {
        // An open window is closed first, so its time is included in this report.
        endRebuffer(now);
        if (rebufferCount == 0) return;
        analytics.n("Rebuffer Count", (float) rebufferCount);
        analytics.n("Rebuffer Time", (float) rebufferTimeMs);
        // viewingRebuffered is never reset, so "Viewing Rebuffered" goes out once per instance.
        // Example: windows of 300 ms and 0 ms give count 1, time 300.
        rebufferCount = 0;
        rebufferTimeMs = 0;
    }
}
