/*
 * Routes a dialog cancel by kind. Kind 0 reads owner as an ApkInstaller and cancels its ioScope
 * only when its listener has not completed. Any other kind reads owner as a PlayerActivity and
 * calls its handleDialogCancel.
 */
package app.ui;

import android.content.DialogInterface;

import com.bridador.mobile.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {

    /**
     * Selects the cast for owner in onCancel: 0 needs an ApkInstaller and any other value a
     * PlayerActivity, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public CancelListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ApkInstaller installer = (ApkInstaller) this.owner;
                Intrinsics.checkNotNullParameter(installer, "this$0");
                if (!installer.listener.completed) {
                    installer.ioScope.cancel();
                }
                break;
            default:
                PlayerActivity activity = (PlayerActivity) this.owner;
                int stateFlag = PlayerActivity.stateFlag;
                activity.handleDialogCancel();
                break;
        }
    }
}
