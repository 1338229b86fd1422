/*
 * Cancels the activity's pending completion job when a dialog button is clicked or when the cancel
 * action runs without a dialog; cancel() goes through c() to onClick, so every path ends in the
 * same check.
 */
package app.ui;

import android.content.DialogInterface;

import com.bridador.mobile.MainActivity;

public final class ButtonClickListener implements DialogInterface.OnClickListener, o4.a_2 {
    public final int action;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    /** The click without a dialog: as the cancel action an installer holds, it cancels the job too. */
    @Override
    public final Object c() {
        onClick(null, 0);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void cancel() {
        c();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches do the same thing, so action does not change the result; a null
        // completionJob means nothing is pending and the click has no effect.
        switch (this.action) {
            case 0:
                w4.y0_2 job = this.activity.completionJob;
                if (job != null) {
                    job.s(null);
                    return;
                }
                return;
            default:
                w4.y0_2 job2 = this.activity.completionJob;
                if (job2 != null) {
                    job2.s(null);
                    return;
                }
                return;
        }
    }
}
