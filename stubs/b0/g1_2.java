package b0;

/** Stand-in for Media3's Player.PositionInfo: the position (v, in ms) before or after a jump. */
public final class g1_2 {
    public final long v;

    public g1_2(long positionMs) {
        this.v = positionMs;
    }
}
