package b0;

/** Stand-in for Media3's Timeline: the media the player holds, with its duration in ms. */
public final class q0_2 {
    public final long durationMs;

    public q0_2(long durationMs) {
        this.durationMs = durationMs;
    }
}
