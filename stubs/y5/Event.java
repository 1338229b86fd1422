package y5;

/** Stand-in for the analytics tracker SDK's TrackHelper.EventBuilder under the name the search action uses: track() sends it. */
public class Event extends hits.EventHit {
    public Event(Hit hit, String category, String action) {
        super(hit, category, action);
    }

    public void track(w5.Tracker tracker) {
        send(tracker);
    }
}
