package analytics;

/** Stand-in for Media3's AnalyticsListener.EventTime: when an analytics event happened. */
public final class Session {
    public final long realtimeMs;

    public Session(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
