package b0;

/**
 * Stand-in for Media3's BasePlayer, under its short name: h() tells whether the player is playing,
 * that is ready (state 3), asked to play and not suppressed.
 */
public abstract class j_2 implements h1_2 {
    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public abstract int I();

    /** Whether playback goes on as soon as the player is ready. */
    public abstract boolean G();

    public abstract int getPlaybackSuppressionReason();

    public final boolean h() {
        return I() == 3 && G() && getPlaybackSuppressionReason() == 0;
    }
}
