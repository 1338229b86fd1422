/*
 * Reacts to focus changes for a CatalogFragment in one of two modes set by kind. With 0 it hides
 * the soft keyboard when the view loses focus, and with any other value it asks the fragment to
 * load more when the view gains focus.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CatalogFragment owner;

    public SearchFocusListener(CatalogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                if (!hasFocus) {
                    Object systemService = this.owner.activity.getSystemService("input_method");
                    // If the service is missing or of another type, hiding is skipped. The window
                    // token of the fragment's query view selects whose input is hidden.
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        View query = this.owner.query;
                        inputMethodManager.hideSoftInputFromWindow(query.getWindowToken(), 0);
                    }
                }
                return;
            default:
                int i = PosterHolder.TYPE_DEFAULT;
                if (hasFocus) {
                    this.owner.loadMoreIfNeeded();
                }
                return;
        }
    }
}
