package w5;

/** Stand-in for the analytics tracker SDK's Tracker under the name the search action receives it as. */
public abstract class Tracker extends tracking.AnalyticsTracker {
}
