/*
 * Runs as a posted task that moves focus to one control of a CollectionPageView, chosen by the
 * action code given at construction. A missing required view reference ends in e4.c_2.W followed
 * by throw null instead of a focus change.
 */
package app.ui;

import android.view.View;

public final class FocusRequestTask implements Runnable {
    public final int action;
    public final CollectionPageView page;

    public FocusRequestTask(CollectionPageView collectionPageView, int action) {
        this.action = action;
        this.page = collectionPageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        CollectionPageView collectionPageView = this.page;
        switch (action) {
            // With no items, focus goes to the back button. Otherwise it goes to the hero view's
            // child tagged "collection-explore".
            case 0:
                e4.c_2.i(collectionPageView, "this$0");
                View target;
                if (collectionPageView.items.isEmpty()) {
                    target = collectionPageView.backButton;
                    if (target == null) {
                        e4.c_2.W("back");
                        throw null;
                    }
                } else {
                    View heroView = collectionPageView.heroView;
                    if (heroView == null) {
                        e4.c_2.W("heroView");
                        throw null;
                    }
                    target = heroView.findViewWithTag("collection-explore");
                    // If no child carries that tag, the task ends without moving focus and without
                    // an error.
                    if (target == null) {
                        return;
                    }
                }
                target.requestFocus();
                return;
            case 1:
                e4.c_2.i(collectionPageView, "this$0");
                // If the filtered list is empty there is no grid cell to focus, so the clear
                // button takes focus instead.
                if (collectionPageView.filteredItems.isEmpty()) {
                    View clearButton = collectionPageView.clearButton;
                    if (clearButton != null) {
                        clearButton.requestFocus();
                        return;
                    } else {
                        e4.c_2.W("clearButton");
                        throw null;
                    }
                }
                // Otherwise the page's spanCount is passed as the index to focusGridItem.
                collectionPageView.focusGridItem(collectionPageView.spanCount);
                return;
            // Action 2 focuses the sort button. Any value above 2 falls to the default branch,
            // which focuses the rating button.
            case 2:
                e4.c_2.i(collectionPageView, "this$0");
                View sortButton = collectionPageView.sortButton;
                if (sortButton != null) {
                    sortButton.requestFocus();
                    return;
                } else {
                    e4.c_2.W("sortButton");
                    throw null;
                }
            default:
                e4.c_2.i(collectionPageView, "this$0");
                View ratingButton = collectionPageView.ratingButton;
                if (ratingButton != null) {
                    ratingButton.requestFocus();
                    return;
                } else {
                    e4.c_2.W("ratingButton");
                    throw null;
                }
        }
    }
}
