/*
 * Moves a PlayerActivity to another stream index by creating a fresh player and handing it values
 * read from the old one. It captures A(), G(), the K() track parameters and H().q, and adjusts the
 * parameters when the switch enters or leaves a hard-subbed stream. It then updates streamIndex,
 * reloads skip segments, builds the new player and applies the captured values. The seek preview
 * is disabled and reset around the swap, then re-enabled with a fresh thumbnail source. Choosing
 * the index already in use, or having no player, does nothing.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class PlayerTrackSwitch extends Lambda implements Function0 {
    /**
     * The target stream index. When it equals the activity's streamIndex, invoke returns Unit
     * without any work.
     */
    public final int index;
    public final PlayerActivity activity;

    public PlayerTrackSwitch(int i, PlayerActivity playerActivity) {
        super(0);
        this.index = i;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke() {
        PlayerActivity playerActivity = activity;
        int currentIndex = playerActivity.streamIndex;
        int targetIndex = index;
        if (targetIndex != currentIndex) {
            l0.h0_2 player = playerActivity.player;
            if (player != null) {
                long position = player.A();
                boolean playWhenReady = player.G();
                // Both flags are computed from the old streamIndex before it is overwritten below.
                // At most one can be true, and both are false when the hard-subbed status stays
                // the same. Example: an old index 0 that is not hard-subbed and a target 2 that is
                // gives entering true and leaving false.
                boolean enteringHardSub = !playerActivity.isHardSubbed(playerActivity.streamIndex) && playerActivity.isHardSubbed(targetIndex);
                boolean leavingHardSub = playerActivity.isHardSubbed(playerActivity.streamIndex) && !playerActivity.isHardSubbed(targetIndex);
                z0.i_2 parameters = player.K();
                parameters.getClass();
                z0.h_2 builder = new z0.h_2(parameters);
                builder.i();
                if (enteringHardSub) {
                    // Entering calls f(3, true) and clears w, and leaving reverses both. Otherwise
                    // the copied parameters are passed on unchanged.
                    builder.f(3, true);
                    builder.w = false;
                } else if (leavingHardSub) {
                    builder.f(3, false);
                    builder.w = true;
                }
                z0.i_2 newParameters = builder.h();
                float speed = player.H().q;
                // contentPlaying stays false for the whole swap, so the chapter-picker tap handler
                // ignores taps until it is set true again below.
                playerActivity.contentPlaying = false;
                playerActivity.streamIndex = targetIndex;
                // Called only after streamIndex holds the target index.
                playerActivity.loadSkipSegments();
                SeekPreviewController previewState = playerActivity.seekPreview;
                if (previewState != null) {
                    previewState.previewEnabled = false;
                    previewState.hidePreview();
                    SeekPreviewController previewState2 = playerActivity.seekPreview;
                    if (previewState2 != null) {
                        previewState2.resetPreview();
                        // Restart playback on the new stream at the same position, speed and play state
                        l0.h0_2 newPlayer = playerActivity.createPlayer();
                        // The parameters built from the old player's K() value are applied to the
                        // new player before the media source is set.
                        newPlayer.X(newParameters);
                        newPlayer.p(playerActivity.mediaSource(), position);
                        newPlayer.q(speed);
                        playerActivity.contentPlaying = true;
                        newPlayer.Q();
                        newPlayer.U(playWhenReady);
                        SeekPreviewController previewState3 = playerActivity.seekPreview;
                        if (previewState3 != null) {
                            // The preview is enabled again only once the new player has been
                            // started. It then receives thumbnailSource(), read after the index
                            // change.
                            previewState3.previewEnabled = true;
                            if (previewState3 != null) {
                                previewState3.loadThumbnail(playerActivity.thumbnailSource());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("seekPreview");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("seekPreview");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("seekPreview");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seekPreview");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
