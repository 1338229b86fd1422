/*
 * Action that rebuilds the player's current track-selection parameters with selection.s applied
 * and hands them back to the player. Only after that does it ask the activity to select the given
 * track group and index.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

public final class PlayerResumeAction extends p4.g_2 implements o4.a_2 {
    public final l0.t_2 player;
    public final b0.z_2 selection;
    public final PlayerActivity activity;
    public final b0.x1_2 trackGroup;
    public final int trackIndex;

    public PlayerResumeAction(l0.h0_2 player, b0.z_2 selection, PlayerActivity activity, b0.x1_2 trackGroup, int trackIndex) {
        super(0);
        this.player = player;
        this.selection = selection;
        this.activity = activity;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }

    @Override
    public final Object c() {
        // The field is declared as l0.t_2, but the only constructor accepts an l0.h0_2, so this
        // cast holds.
        l0.h0_2 player = (l0.h0_2) this.player;
        z0.i_2 parameters = player.K();
        z0.h_2 builder = new z0.h_2(parameters);
        builder.k(selection.s);
        player.X(builder.h());
        int i = PlayerActivity.classMarker;
        this.activity.selectTrack(3, trackGroup, trackIndex);
        return kotlin.Unit.INSTANCE;
    }
}
