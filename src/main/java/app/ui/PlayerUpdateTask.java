/*
 * Binds a player activity, a player snapshot and an index at construction. c() later calls
 * selectTrack(1, snapshot, index) with those values and returns kotlin.Unit.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

public final class PlayerUpdateTask extends p4.g_2 implements o4.a_2 {
    public final PlayerActivity activity;
    public final b0.x1_2 state;
    public final int index;

    public PlayerUpdateTask(PlayerActivity playerActivity, b0.x1_2 playerSnapshot, int i) {
        super(0);
        this.activity = playerActivity;
        this.state = playerSnapshot;
        this.index = i;
    }

    @Override
    public final Object c() {
        int requestCode = PlayerActivity.requestCode;
        PlayerActivity playerActivity = this.activity;
        playerActivity.selectTrack(1, this.state, this.index);
        return kotlin.Unit.INSTANCE;
    }
}
