package y5;

/** Stand-in for the analytics tracker SDK's TrackHelper under the name the search action receives it as. */
public class Hit extends hits.HitTemplate {
    public Hit(h3.b_2 baseTrackMe) {
        super(baseTrackMe);
    }
}
