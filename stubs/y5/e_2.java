package y5;

/** Stand-in for the analytics tracker SDK's TrackHelper under the short name the app makes it by. */
public final class e_2 extends Hit {
    public e_2(h3.b_2 baseTrackMe) {
        super(baseTrackMe);
    }
}
