/*
 * Dismiss listener for a CollectionPageView that returns focus to a button after a dialog closes.
 * Kind 0 posts a FocusRequestTask with mode 2 to the sort button. Any other kind posts one with
 * mode 3 to the rating button.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final CollectionPageView owner;

    public DismissListener(CollectionPageView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                View sortButton = this.owner.sortButton;
                // The button must be set before the dialog is dismissed. When it is null, e4.c_2.W
                // is called and a NullPointerException is thrown.
                if (sortButton == null) {
                    e4.c_2.W("sortButton");
                    throw null;
                }
                // Posting queues the task on the button's message queue, so it runs after
                // onDismiss has returned rather than during the dismissal.
                sortButton.post(new FocusRequestTask(this.owner, 2));
                return;
            }
            default: {
                View ratingButton = this.owner.ratingButton;
                if (ratingButton == null) {
                    e4.c_2.W("ratingButton");
                    throw null;
                }
                ratingButton.post(new FocusRequestTask(this.owner, 3));
                return;
            }
        }
    }
}
