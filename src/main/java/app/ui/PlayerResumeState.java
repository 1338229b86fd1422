/*
 * Continuation for PlayerActivity.loadSeasons: q keeps the resumed result, sets the sign bit of
 * label to mark the call as a resumption, and re-enters loadSeasons with this object as its state.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

public final class PlayerResumeState extends i4.c_2 {
    public final PlayerActivity activity;
    public PlayerEpisodeRoute job;
    public Object result;
    public int label;

    public PlayerResumeState(PlayerActivity playerActivity, g4.d_2 continuation) {
        super(continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerActivity.loadSeasons(this.activity, null, this);
    }
}
