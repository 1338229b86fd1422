/*
 * Runs a stored no-argument action when posted as a Runnable. For kind 0, any Exception or
 * LinkageError the action throws is swallowed; every other kind lets failures reach the caller.
 */
package app.ui;

public final class ActionRunner3 implements Runnable {
    public final int kind;
    public final o4.Function0 action;

    public ActionRunner3(int kind, o4.Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        o4.Function0 function0 = this.action;
        // The kind is fixed in the constructor, so a given instance always takes the same branch.
        switch (kind) {
            case 0:
                e4.Intrinsics.i(function0, "$action");
                // Failures of the action are ignored.
                try {
                    function0.invoke();
                    return;
                } catch (Exception | LinkageError ignored) {
                    return;
                }
            default:
                function0.invoke();
                return;
        }
    }
}
