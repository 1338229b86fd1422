/*
 * Holds the suspended state of PlayerActivity.openEpisodePlayer; invokeSuspend stores the resumed
 * result and re-enters that method with this same frame.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

import continuations.SuspendFrame;
import runtime.Resumable;

public final class PlayerContinuation extends SuspendFrame {

    public int label;
    public PlayerActivity playerRef;
    public String text;
    public int first;
    public int second;
    public long time;
    public Object result;
    public final PlayerActivity activity;

    public PlayerContinuation(PlayerActivity playerActivity, Resumable continuation) {
        super(continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before openEpisodePlayer is re-entered with zero arguments.
        this.result = obj;
        // The sign bit tells openEpisodePlayer that this is a resumed call.
        this.label |= Integer.MIN_VALUE;
        return PlayerActivity.openEpisodePlayer(this.activity, 0, 0, this);
    }
}
