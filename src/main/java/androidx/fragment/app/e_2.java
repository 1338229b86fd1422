package androidx.fragment.app;

import android.view.View;

import app.ui.MobileNavigationShell;
import app.ui.NavigationDrawer;

/**
 * Slides the navigation drawer in (posted once it is laid out) while its scrim fades in; a drawer
 * opened for searching then shows its search field with the keyboard.
 */
public final class e_2 implements Runnable {
    public final MobileNavigationShell shell;
    public final NavigationDrawer drawer;
    public final View scrim;
    public final boolean searchMode;

    public e_2(MobileNavigationShell shell, NavigationDrawer drawer, View scrim, boolean searchMode) {
        this.shell = shell;
        this.drawer = drawer;
        this.scrim = scrim;
        this.searchMode = searchMode;
    }

    @Override
    public final void run() {
        NavigationDrawer drawer = this.drawer;
        this.scrim.animate().alpha(1.0f).setDuration(240L).start();
        drawer.animate().translationX(0.0f).setDuration(280L).setInterpolator(this.shell.interpolator)
                .withEndAction(() -> {
                    if (this.searchMode) {
                        drawer.setSearchMode(true);
                        drawer.searchField.post(drawer.searchField.pendingTask);
                    } else {
                        drawer.requestFocus();
                    }
                }).start();
    }
}
