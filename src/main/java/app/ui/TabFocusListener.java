package app.ui;

import android.view.View;

/**
 * Focus listener of person cards (kind 0), shelf cards (kind 1) and collection tabs (kind 2):
 * FocusListener2, which holds those kinds, under the name these views use.
 */
public final class TabFocusListener implements View.OnFocusChangeListener {
    public final FocusListener2 listener;

    public TabFocusListener(int kind, Object target) {
        this.listener = new FocusListener2(kind, target);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(view, hasFocus);
    }
}
