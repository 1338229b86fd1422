package y5;

/**
 * Stand-in for the analytics tracker SDK's TrackHelper.EventBuilder under its short name: d is the
 * path, e the name (label), f the value (null for none); k() sends it.
 */
public final class c_2 extends Event {
    public String d;
    public String e;
    public Float f;

    public c_2(e_2 hit, String category, String action) {
        super(hit, category, action);
    }

    public void k(w5.b_2 tracker) {
        path = d;
        label = e;
        value = f;
        send(tracker);
    }
}
