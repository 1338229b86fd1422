/*
 * One dialog click listener for PlayerActivity whose kind picks the action: kind 1 recreates the
 * activity, and kind 0 or any other value calls finishWithResult. The clicked button and the
 * dialog itself are ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.bridador.mobile.PlayerActivity;

public final class PlayerDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerDialogListener(int i, PlayerActivity object) {
        this.kind = i;
        this.activity = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        PlayerActivity playerActivity = this.activity;
        switch (kind) {
            case 0:
                e4.c_2.i(playerActivity, "this$0");
                int i2 = PlayerActivity.REQUEST_CODE;
                playerActivity.finishWithResult();
                break;
            case 1:
                // Recreating rebuilds the activity in place instead of closing it.
                playerActivity.recreate();
                break;
            default:
                int i3 = PlayerActivity.REQUEST_CODE;
                playerActivity.finishWithResult();
                break;
        }
    }
}
