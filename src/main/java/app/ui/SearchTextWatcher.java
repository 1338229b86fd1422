/*
 * Each edit of the search field reruns FilterDialog.populateCountries$render with this column,
 * screen and dialog and the field's whole current text, so the list is rebuilt from the full query
 * rather than the changed span; only afterTextChanged acts.
 */
package app.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

/** Refills the country picker's list as its search text changes. */
public final class SearchTextWatcher implements TextWatcher {
    public final LinearLayout column;
    public final FilterDialog screen;
    public final Dialog dialog;

    public SearchTextWatcher(LinearLayout column, FilterDialog screen, Dialog dialog) {
        this.column = column;
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // A null Editable is passed on as "" so the refill always gets a string.
        FilterDialog.populateCountries$render(this.column, this.screen, this.dialog, text != null ? text.toString() : "");
    }
}
