/*
 * When the shell's lists popup is dismissed, this drops the popup and menu references and restores
 * the column's saved accessibility setting. It also sets the header back to auto (0) and tells the
 * tab bar the lists entry is collapsed.
 */
package app.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
    public final MobileNavigationShell owner;
    public final PopupWindow popup;

    public PopupDismissListener(MobileNavigationShell shell, PopupWindow popupWindow) {
        this.owner = shell;
        this.popup = popupWindow;
    }

    @Override
    public final void onDismiss() {
        MobileNavigationShell shell = this.owner;
        Intrinsics.checkNotNullParameter(shell, "this$0");
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "$popup");
        // Identity check: dismissing a popup that is no longer the shell's current one changes
        // nothing, so the state of a newer popup is kept.
        if (shell.listsPopup == popupWindow) {
            shell.listsPopup = null;
            shell.listsMenu = null;
            shell.column.setImportantForAccessibility(shell.savedAccessibility);
            shell.headerContainer.setImportantForAccessibility(0);
            shell.tabBar.setListsExpanded(false);
        }
    }
}
