/*
 * Dismiss handler for a PlayerActivity track dialog, where kind chooses where focus goes
 * afterwards. Both branches clear trackDialog and set the controller auto-hide timeout to 5000 ms.
 * Kind 0 then focuses the episodes control unless the activity is finishing. Any other kind
 * focuses the subtitles view and calls h() on the player view.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.media3.ui.PlayerView;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import e4.Intrinsics;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final PlayerActivity player;

    public PlayerDismissListener(int i, PlayerActivity playerActivity) {
        this.kind = i;
        this.player = playerActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        PlayerActivity playerActivity = this.player;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.trackDialog = null;
                PlayerView playerView = playerActivity.playerView;
                if (playerView != null) {
                    playerView.setControllerShowTimeoutMs(5000);
                    if (!playerActivity.isFinishing()) {
                        playerActivity.focusControl(R.id.player_episodes);
                        return;
                    }
                    return;
                }
                // A null playerView raises the uninitialized-property exception for "view". By
                // then trackDialog has already been cleared.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.trackDialog = null;
                PlayerView playerView2 = playerActivity.playerView;
                if (playerView2 != null) {
                    playerView2.setControllerShowTimeoutMs(5000);
                    playerActivity.findViewById(R.id.player_subtitles).requestFocus();
                    // playerView is read and checked again after the focus request before h() is
                    // called on it.
                    PlayerView playerView3 = playerActivity.playerView;
                    if (playerView3 != null) {
                        playerView3.h();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
        }
    }
}
