/*
 * A zero-argument callback bound to an ActionDialog. Variant 0 calls confirm, and any other
 * variant runs the owner's onClose callback and then dismisses the dialog.
 */
package app.ui;

import kotlin.Unit;
import functions.Function0;
import lambdas.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final int variant;
    public final ActionDialog owner;

    public DismissAction(ActionDialog owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    public final void perform() {
        int variant = this.variant;
        ActionDialog owner = this.owner;
        switch (variant) {
            case 0:
                owner.confirm();
                return;
            default:
                {
                    // onClose runs before dismiss, so the callback still sees the dialog open.
                    owner.onClose.invoke();
                    owner.dialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same thing, and each returns Unit after perform.
        switch (variant) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
