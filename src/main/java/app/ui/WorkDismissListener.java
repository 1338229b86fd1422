/*
 * When the dialog this listener is set on is dismissed, onDismiss passes the scope given at
 * construction to e4.c_2.i under the name "$work" and then to g4.f_2.f. The constructor stores its
 * y4.e_2 argument as that CoroutineScope.
 */
package app.ui;

import android.content.DialogInterface;

public final class WorkDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope work;

    public WorkDismissListener(y4.e_2 scope, int kind) {
        this.kind = kind;
        this.work = scope;
    }

    @Override
	public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        kotlinx.coroutines.CoroutineScope d = this.work;
        switch (i) {
            case 0:
                e4.c_2.i(d, "$work");
                g4.f_2.f(d);
                return;
            default:
                e4.c_2.i(d, "$work");
                g4.f_2.f(d);
                return;
        }
    }
}
