package androidx.fragment.app;

import android.view.View;

/**
 * Gives focus back to the entry a list screen had focused (kind 14: watch history, 15: bookmarks),
 * posted so it runs after the entry is bound; item is the entry it was bound to.
 */
public final class ItemFocusRunnable implements Runnable {
    public final Object screen;
    public final Object item;
    public final View view;
    public final int kind;

    public ItemFocusRunnable(Object screen, Object item, View view, int kind) {
        this.screen = screen;
        this.item = item;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.view.isAttachedToWindow() && !this.view.isInTouchMode()) {
            this.view.requestFocus();
        }
    }
}
