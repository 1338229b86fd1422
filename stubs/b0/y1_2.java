package b0;

/** Stand-in for Media3's PlaybackParameters: the playback speed (q). */
public final class y1_2 {
    public final float q;

    public y1_2(float speed) {
        this.q = speed;
    }
}
