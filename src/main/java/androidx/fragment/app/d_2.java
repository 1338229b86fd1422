package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BrowseCategory;
import app.ui.CategoryBrowser;
import app.ui.HomeFeed;
import app.ui.MobileNavigationShell;
import app.ui.NavigationDrawer;
import app.ui.SplashView;

import com.bridador.mobile.PlayerActivity;

import java.util.List;

/**
 * The app's deferred steps, one class for all of them, chosen by kind: 0 gives focus to the
 * category the categories grid should show selected (a, its id b, the list c), scrolling to it
 * first when it is not laid out; 11 takes the faded-out splash off the home shell; 12 finishes
 * closing the navigation drawer and then runs the action it was closed for; 13 runs a player
 * action posted with a delay and forgets it.
 */
public final class d_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;
    public boolean scrolled;

    public d_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public d_2(Object screen, Object categoryId, Object categories) {
        this(screen, categoryId, categories, 0);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                focusCategory();
                return;
            case 11: {
                SplashView splash = (SplashView) this.b;
                ((ViewGroup) this.a).removeView(splash);
                HomeFeed feed = (HomeFeed) this.c;
                if (feed.playerView == splash) {
                    feed.playerView = null;
                }
                return;
            }
            case 12: {
                MobileNavigationShell shell = (MobileNavigationShell) this.a;
                NavigationDrawer drawer = (NavigationDrawer) this.b;
                drawer.resetSearch();
                shell.removeView(drawer);
                if (shell.scrim != null) {
                    shell.removeView(shell.scrim);
                    shell.scrim = null;
                }
                if (shell.drawer == drawer) {
                    shell.drawer = null;
                }
                // The content behind the drawer is read again by accessibility services.
                shell.column.setImportantForAccessibility(shell.drawerSavedAccessibility);
                shell.headerContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                shell.tabBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                // With the drawer gone, back presses go past the shell again.
                shell.backCallback.a = false;
                if (shell.backCallback.c != null) {
                    shell.backCallback.c.invoke();
                }
                shell.isClosing = false;
                if (this.c != null) {
                    ((o4.a_2) this.c).c();
                }
                return;
            }
            default: {
                PlayerActivity activity = (PlayerActivity) this.a;
                activity.pendingRunnables.remove(this);
                ((o4.a_2) this.c).c();
                return;
            }
        }
    }

    private void focusCategory() {
        CategoryBrowser screen = (CategoryBrowser) this.a;
        RecyclerView grid = screen.grid;
        List categories = (List) this.c;
        if (grid == null || grid.isInTouchMode()) {
            return;
        }
        int index = 0;
        for (Object category : categories) {
            if (((BrowseCategory) category).id.equals(this.b)) {
                break;
            }
            index++;
        }
        // Position 0 is the grid's header, so category i is at position i + 1.
        int position = Math.min(index, categories.size() - 1) + 1;
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        } else if (!this.scrolled) {
            this.scrolled = true;
            grid.scrollToPosition(position);
            grid.post(this);
        }
    }
}
