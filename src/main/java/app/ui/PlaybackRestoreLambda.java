/*
 * A deferred action on a PlayerActivity: running it copies $request.H into qualityHeight and
 * clears controlsVisible. It then calls selectTrack with 2, $source and $position. The two fields
 * are written before selectTrack runs, so that call sees the new height and hidden controls.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

import kotlin.Unit;
import o4.Function0;
import p4.Lambda;

public final class PlaybackRestoreLambda extends Lambda implements Function0 {
    public final PlayerActivity this$0;
    public final b0.z_2 $request;
    public final b0.x1_2 $source;
    public final int $position;

    public PlaybackRestoreLambda(PlayerActivity playerActivity, b0.z_2 playbackState, b0.x1_2 playbackItem, int i) {
        super(0);
        this.this$0 = playerActivity;
        this.$request = playbackState;
        this.$source = playbackItem;
        this.$position = i;
    }

    @Override
    public final Object invoke() {
        int height = this.$request.H;
        PlayerActivity playerActivity = this.this$0;
        playerActivity.qualityHeight = height;
        playerActivity.controlsVisible = false;
        playerActivity.selectTrack(2, this.$source, this.$position);
        return Unit.INSTANCE;
    }
}
