/*
 * Restores the player after the track dialog closes. It clears the activity's dialog reference,
 * sets a 5000 ms auto-hide timeout on the player controller, moves focus back to the view whose id
 * was captured at construction, and then calls h() on the player view.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.PlayerActivity;

import e4.Intrinsics;

public final class ControllerRestoreListener implements DialogInterface.OnDismissListener {
    public final PlayerActivity activity;
    public final int viewId;

    public ControllerRestoreListener(int viewId, PlayerActivity playerActivity) {
        this.activity = playerActivity;
        this.viewId = viewId;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int flag = PlayerActivity.playerFlag;
        PlayerActivity playerActivity = this.activity;
        Intrinsics.i(playerActivity, "this$0");
        playerActivity.trackDialog = null;
        PlayerView playerView = playerActivity.playerView;
        // If the player view is null, an exception is thrown, so the view must be set up before
        // any track dialog can be dismissed.
        if (playerView == null) {
            Intrinsics.W("view");
            throw null;
        }
        playerView.setControllerShowTimeoutMs(5000);
        // findViewById returns null for an id missing from the activity's layout, and requestFocus
        // would then throw.
        playerActivity.findViewById(this.viewId).requestFocus();
        PlayerView currentPlayerView = playerActivity.playerView;
        if (currentPlayerView != null) {
            currentPlayerView.h();
        } else {
            Intrinsics.W("view");
            throw null;
        }
    }
}
