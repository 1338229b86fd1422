package tracking;

/**
 * Stand-in for the analytics tracker SDK's Tracker, under the name the playback tracking action
 * receives it as: track() sends one hit. The tracker is w5.b_2.
 */
public abstract class AnalyticsTracker {
    public abstract void track(h3.b_2 trackMe);
}
