/*
 * Resumes PlayerActivity.loadPrerollAd: q stores the resumed value, sets the sign bit of label,
 * and calls loadPrerollAd again with this same object.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

public final class PlayerContinuation2 extends i4.c_2 {
    public PlayerContinuation2(PlayerActivity playerActivity, g4.d_2 continuation) {
        super(continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerActivity.loadPrerollAd(this.activity, this);
    }

    public PlayerActivity player;
    public Object result;
    public int label;

    public final PlayerActivity activity;

}
