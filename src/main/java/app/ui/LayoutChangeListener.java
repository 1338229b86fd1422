/*
 * Handles a single layout change for either a CollectionsScreen (action 0) or a DetailScreen (any
 * other action). In both cases it unregisters itself first, so each registration fires at most
 * once.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int action;
    public final Object target;

    public LayoutChangeListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                // Unregistering before anything else means a layout triggered by the work below
                // does not call this listener again.
                view.removeOnLayoutChangeListener(this);
                CollectionsScreen screen = (CollectionsScreen) target;
                // While the screen is suspended the card is not focused. The listener is already
                // removed, so this chance is not retried.
                if (screen.suspended) {
                    return;
                }
                CollectionsScreen.focusCard(screen, 2);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                DetailScreen detailScreen = (DetailScreen) target;
                // The follow-up work is posted to the image loader view's queue and runs later
                // rather than inside this layout callback.
                detailScreen.imageLoader.post(new androidx.activity.i_2(6, detailScreen));
                return;
        }
    }
}
