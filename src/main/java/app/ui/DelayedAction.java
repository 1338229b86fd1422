/*
 * Runnable that defers one of two calls on a MobileNavigationShell: kind 0 pads the shell's
 * content container as scrollable content, and any other kind refreshes its immersive state.
 */
package app.ui;

import runtime.Intrinsics;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final MobileNavigationShell shell;

    public DelayedAction(MobileNavigationShell mobileNavigationShell, int i) {
        this.kind = i;
        this.shell = mobileNavigationShell;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MobileNavigationShell mobileNavigationShell = this.shell;
        // Only 0 is matched explicitly; every other kind falls through to the immersive update.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mobileNavigationShell, "this$0");
                mobileNavigationShell.padScrollableContent(mobileNavigationShell.contentContainer);
                break;
            default:
                Intrinsics.checkNotNullParameter(mobileNavigationShell, "this$0");
                mobileNavigationShell.updateImmersiveState();
                break;
        }
    }
}
