package app.ui;

import android.view.View;

/**
 * Keeps a hero progress bar growing from its start edge: after each layout its scale pivot is set
 * to the start side (the right in a right-to-left layout).
 */
public final class ItemLayoutListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.setPivotX(view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? view.getWidth() : 0f);
    }
}
