package hits;

/**
 * Stand-in for the analytics tracker SDK's TrackHelper.EventBuilder, under the name the playback
 * tracking action makes it by: an event (category, action) with an optional path, label (name)
 * and value; send() tracks it.
 */
public class EventHit {
    public final HitTemplate hit;
    public final String category;
    public final String action;
    public String path;
    public String label;
    public Float value;

    public EventHit(HitTemplate hit, String category, String action) {
        this.hit = hit;
        this.category = category;
        this.action = action;
    }

    public void send(tracking.AnalyticsTracker tracker) {
        h3.b_2 trackMe = hit.newHit().set("url", path).set("e_c", category).set("e_a", action).set("e_n", label)
                .set("e_v", value == null ? null : String.valueOf(value));
        tracker.track(trackMe);
    }
}
