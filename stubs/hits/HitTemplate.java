package hits;

/**
 * Stand-in for the analytics tracker SDK's TrackHelper, under the name the playback tracking action
 * receives it as: the base parameters every hit built from it starts with.
 */
public class HitTemplate {
    public final h3.b_2 baseTrackMe;

    public HitTemplate(h3.b_2 baseTrackMe) {
        this.baseTrackMe = baseTrackMe;
    }

    /** A new hit with the base parameters. */
    public h3.b_2 newHit() {
        return new h3.b_2(8).withDefaults(baseTrackMe);
    }
}
