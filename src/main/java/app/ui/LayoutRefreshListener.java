/*
 * Calls the owning MobileNavigationShell's relayout on every global layout pass of the view tree
 * it is registered on.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class LayoutRefreshListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MobileNavigationShell owner;

    public LayoutRefreshListener(MobileNavigationShell mobileNavigationShell) {
        this.owner = mobileNavigationShell;
    }

    @Override public void onGlobalLayout() {
        this.owner.relayout();
    }
}
