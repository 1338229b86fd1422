/*
 * Runnable that runs one of two deferred actions on a PlayerActivity. Action 0 focuses the view
 * with id arg inside playerView. Any other action repositions the skip button, passing arg == 0 as
 * its first flag.
 */
package app.ui;

import android.view.View;

import com.bridador.mobile.PlayerActivity;

public final class PlayerDeferredAction implements Runnable {
    public final int action;
    public final PlayerActivity activity;
    public final int arg;

    @Override
    public final void run() {
        int action = this.action;
        int arg = this.arg;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                e4.c_2.i(playerActivity, "this$0");
                View view = playerActivity.playerView;
                if (view == null) {
                    // A null playerView never returns normally, since the code throws right after
                    // this call.
                    e4.c_2.W("view");
                    throw null;
                }
                View findViewById = view.findViewById(arg);
                if (findViewById != null) {
                    findViewById.requestFocus();
                    return;
                }
                return;
            default:
                e4.c_2.i(playerActivity, "this$0");
                playerActivity.updateSkipButtonPosition(arg == 0, true);
                return;
        }
    }

    /**
     * Parameter order is activity, arg, action, unlike the field order.
     */
    public PlayerDeferredAction(PlayerActivity playerActivity, int arg, int action) {
        this.action = action;
        this.activity = playerActivity;
        this.arg = arg;
    }
}
