package app.ui;

import android.view.View;

/** Focus of the search screen's query field, by kind: 0 (and any other) hides the keyboard when it leaves. */
public final class QueryFocusListener implements View.OnFocusChangeListener {
    public final SearchPanel panel;
    public final int kind;

    public QueryFocusListener(SearchPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            default:
                if (!hasFocus) {
                    this.panel.hideKeyboard();
                }
                return;
        }
    }
}
