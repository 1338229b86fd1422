/*
 * Keeps a reference to the player activity; this class overrides no listener methods.
 */
package app.ui;

import com.bridador.mobile.PlayerActivity;

public final class PlayerListener implements j2.f0_2 {
    public final PlayerActivity activity;

    public PlayerListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }
}
