/*
 * Runnable posted for a CollectionsScreen, with kind picking one of three actions. Kind 0 moves
 * focus to the hero's "collections-browse" view, kind 1 animates the hero to the selected index,
 * and any other kind animates it to index 0.
 */
package app.ui;

import android.view.View;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final CollectionsScreen owner;

    public DeferredAction(CollectionsScreen screen, int kind) {
        this.kind = kind;
        this.owner = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = 0;
        int kind = this.kind;
        CollectionsScreen outer = this.owner;
        switch (kind) {
            case 0:
                e4.c_2.i(outer, "this$0");
                // Kind 0 acts only when the screen is not suspended and the query field lacks
                // focus, so focus is never pulled out of the query field. A missing hero or tagged
                // view leaves focus where it is.
                if (!outer.suspended) {
                    View searchQuery = outer.searchQuery;
                    if (searchQuery == null) {
                        e4.c_2.W("query");
                        throw null;
                    }
                    if (!searchQuery.hasFocus()) {
                        View hero = outer.heroView;
                        if (hero != null) {
                            View findViewWithTag = hero.findViewWithTag("collections-browse");
                            if (findViewWithTag != null) {
                                findViewWithTag.requestFocus();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Other kinds call animateHeroTo(0, true) without checking suspended.
            default:
                int i = m2.x_2.d;
                e4.c_2.i(outer, "this$0");
                outer.animateHeroTo(0, true);
                return;
            case 1:
                e4.c_2.i(outer, "this$0");
                if (!outer.suspended) {
                    // A negative selectedHeroIndex is treated as 0, so -1 animates to index 0.
                    int i2 = outer.selectedHeroIndex;
                    if (i2 >= 0) {
                        index = i2;
                    }
                    outer.animateHeroTo(index, true);
                    return;
                }
                return;
        }
    }
}
