package y5;

/** Stand-in for the analytics tracker SDK's TrackHelper.Screen: a screen view of path, titled e; k() sends it. */
public final class d_2 {
    public final e_2 hit;
    public final String path;
    public String e;

    public d_2(e_2 hit, String path) {
        this.hit = hit;
        this.path = path;
    }

    public void k(w5.b_2 tracker) {
        tracker.track(hit.newHit().set("url", path).set("action_name", e));
    }
}
