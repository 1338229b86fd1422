package b0;

import java.util.List;

/**
 * Stand-in for Media3's Player.Listener, with the short method names the app's PlayerEventListener
 * overrides. As in Media3 every callback has a default that ignores the event, so a listener
 * overrides only what it acts on. The player (l0.h0_2) calls them on the main looper: the single
 * callbacks first, then G() with the kinds of change of that batch.
 */
public interface f1_2 {
    /** The first frame is shown after preparing. */
    default void A() {
    }

    /** The media's metadata changed (never reported by this player). */
    default void B(b1_2 mediaMetadata) {
    }

    /** The timeline changed, with the reason (0 playlist changed, 1 source updated). */
    default void E(q0_2 timeline, int reason) {
    }

    /** The cues to show changed. */
    default void F(List cues) {
    }

    /** One batch of changes ended; events says which kinds. */
    default void G(h1_2 player, e1_2 events) {
    }

    /** Playback failed. */
    default void H(l0.o_2 error) {
    }

    /** The position jumped (reason 1: a seek) from oldPosition to newPosition. */
    default void I(int reason, g1_2 oldPosition, g1_2 newPosition) {
    }

    /** The device volume changed (never reported by this player). */
    default void J(int volume, boolean muted) {
    }

    /** Play-when-ready changed for a reason (never reported apart from R and G by this player). */
    default void L(int reason, boolean playWhenReady) {
    }

    /** Timed metadata arrived (never reported by this player). */
    default void M(t0_2 metadata) {
    }

    /** The track selection parameters changed. */
    default void N(d1_2 parameters) {
    }

    /** Playback suppression changed (never reported by this player). */
    default void P(int reason, boolean suppressed) {
    }

    /** Whether the player is playing changed. */
    default void R(boolean isPlaying) {
    }

    /** The available commands changed (never reported by this player). */
    default void S(s_2 commands) {
    }

    /** Skip-silence changed (never reported by this player). */
    default void b(boolean skipSilenceEnabled) {
    }

    /** The video size became known. */
    default void c(b2_2 videoSize) {
    }

    /** The cues to show changed, as a group. */
    default void d(d0.c_2 cueGroup) {
    }

    /** The playlist metadata changed (never reported by this player). */
    default void e(v0_2 playlistMetadata) {
    }

    /** The repeat mode changed (never reported by this player). */
    default void f(int repeatMode) {
    }

    /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void g(int state) {
    }

    /** The audio session changed (never reported by this player). */
    default void h(int audioSessionId) {
    }

    /** The tracks or their selection changed. */
    default void o(w1_2 tracks) {
    }

    /** The media metadata was read (never reported by this player). */
    default void q() {
    }

    /** The playback device changed (never reported by this player). */
    default void r(h_2 deviceInfo) {
    }

    /** The playback speed changed. */
    default void s(y1_2 playbackParameters) {
    }

    /** Loading started or stopped (never reported by this player). */
    default void u(boolean isLoading) {
    }

    /** The video surface size changed (never reported by this player). */
    default void v(int width, int height) {
    }

    /** The player's error changed. */
    default void w(l0.o_2 error) {
    }

    /** The playback suppression reason changed (never reported by this player). */
    default void x(int reason) {
    }

    /** The seek-back increment changed (never reported by this player). */
    default void y() {
    }

    /** Shuffle mode changed (never reported by this player). */
    default void z(boolean shuffleModeEnabled) {
    }
}
