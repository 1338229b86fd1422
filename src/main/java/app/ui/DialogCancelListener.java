/*
 * Cancel listener for a dialog shown by MainActivity; on cancel it calls s(null) on the activity's
 * pendingJob.
 */
package app.ui;

import android.content.DialogInterface;

import com.bridador.mobile.MainActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final MainActivity activity;

    public DialogCancelListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Both kinds do the same thing. pendingJob is read at the moment of cancel, and nothing
        // happens if it is null then.
        switch (this.kind) {
            case 0:
                w4.y0_2 job = this.activity.pendingJob;
                if (job != null) {
                    job.s(null);
                }
                return;
            default:
                w4.y0_2 job2 = this.activity.pendingJob;
                if (job2 != null) {
                    job2.s(null);
                }
                return;
        }
    }
}
