package app.ui;

import java.util.BitSet;

/** Per-session playback counters; rebuffer windows are tallied and sent as analytics events. */
public final class PlaybackMetrics2 {
    public static final int[] MILESTONES = {25, 50, 75, 90};

    public final o4.p_2 analytics;
    public final BitSet watchedSeconds = new BitSet();
    public int milestoneIndex;
    public boolean started;
    public boolean ended;
    public int watchedCount;
    public int rebufferCount;
    public long rebufferTimeMs;
    public boolean viewingRebuffered;
    /**
     * -1 in startRebufferThreshold and bufferingSince means no time has been recorded.
     */
    public long startRebufferThreshold = -1;
    public boolean paused;
    public long bufferedMs;
    public long bufferingSince = -1;
    public int seekCount;
    public boolean seeking;
    public boolean fullscreen;
    public boolean muted;

    /** Whether the watched-seconds tally runs: from the start of a viewing to its end. */
    public boolean active;
    /** Position and elapsed-realtime clock of the last tally tick; -1 before the first one. */
    public long lastPosition = -1;
    public long lastRealtime;
    /** The first whole second not yet credited as watched. */
    public int nextSecond;

    public PlaybackMetrics2(o4.p_2 analytics) { this.analytics = analytics; }

    /** Ends the viewing: the rebuffer tally is sent and the watched-seconds tally stops until the next start. */
    public void endPlayback(long now) {
        reportRebuffer(now);
        active = false;
        lastPosition = -1;
    }

    /** Closes the open rebuffer window, if any, and adds it to the tally. A zero-length window is
     *  not counted; the first counted one also sends "Viewing Rebuffered". */
    public void endRebuffer(long now) {
        long startedAt = bufferingSince;
        if (startedAt < 0) return;
        long duration = now - startedAt;
        // A clock that went backwards counts as zero, which closes the window without counting it.
        if (duration < 0) duration = 0;
        bufferingSince = -1;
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
