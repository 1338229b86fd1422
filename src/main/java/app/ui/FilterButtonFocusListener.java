/*
 * On every focus change, this hands the fixed button, factory, icon and selected flag to
 * UiFactory.applyFilterButtonStyle with the new focus state, so the style combines selection and
 * focus.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

/** Restyles a collection page's filter button as its focus changes, keeping its selected look. */
public final class FilterButtonFocusListener implements View.OnFocusChangeListener {
    public final Button button;
    public final UiFactory ui;
    public final String icon;
    public final boolean selected;

    public FilterButtonFocusListener(Button button, UiFactory ui, String icon, boolean selected) {
        this.button = button;
        this.ui = ui;
        this.icon = icon;
        this.selected = selected;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        UiFactory.applyFilterButtonStyle(this.selected, this.ui, this.button, this.icon, hasFocus);
    }
}
