package androidx.fragment.app;

import android.view.View;

/**
 * Gives focus back to the card a list screen had focused (kind 22: search results, 23: the
 * catalog), posted so it runs after the card is bound.
 */
public final class FocusRequestRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object screen;

    public FocusRequestRunnable(View view, int kind, Object screen) {
        this.view = view;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // A card recycled or removed meanwhile is no longer the one to focus.
        if (this.view.isAttachedToWindow()) {
            this.view.requestFocus();
        }
    }
}
