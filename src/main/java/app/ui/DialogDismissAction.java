/*
 * Callback that dismisses one dialog when invoked through c, then returns Unit. A kind number is
 * stored at construction and switched on twice, but every branch of both switches ends in the same
 * dismiss, so kind never changes what happens.
 */
package app.ui;

public final class DialogDismissAction extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final android.app.Dialog dialog;

    public DialogDismissAction(android.app.Dialog dialog, int kind) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Every case, including any kind outside 0 to 5, makes exactly one dismiss call per
     * invocation.
     */
    public final void dismissDialog() {
        int kind = this.kind;
        android.app.Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override // o4.a_2
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dismissDialog();
                return unit;
            case 1:
                dismissDialog();
                return unit;
            case 2:
                dismissDialog();
                return unit;
            case 3:
                dismissDialog();
                return unit;
            case 4:
                dismissDialog();
                return unit;
            case 5:
                dismissDialog();
                return unit;
            default:
                dismissDialog();
                return unit;
        }
    }
}
