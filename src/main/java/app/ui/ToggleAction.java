/*
 * Runs when a popup option is chosen. It sets host.q from whether the option is the first one,
 * rebuilds the episode views through BookmarksFragment.bindEpisodes with the stored views and
 * lists, then closes the popup.
 */
package app.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import p4.Lambda;

public final class ToggleAction extends Lambda implements Function0 {
    public final p4.j_2 host;
    public final int index;
    public final PopupWindow popup;
    public final List items;
    public final p4.l_2 callback;
    public final TextView label;
    public final BookmarksFragment adapterHost;
    public final LinearLayout container;
    public final List selectedItems;
    public final Button button;

    public ToggleAction(p4.j_2 host, int i, PopupWindow popupWindow, List list, p4.l_2 callback, TextView textView, BookmarksFragment adapterHost, LinearLayout linearLayout, List selectedItems, Button button) {
        super(0);
        this.host = host;
        this.index = i;
        this.popup = popupWindow;
        this.items = list;
        this.callback = callback;
        this.label = textView;
        this.adapterHost = adapterHost;
        this.container = linearLayout;
        this.selectedItems = selectedItems;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        // This must run before bindEpisodes, which receives host as filterState and so sees the
        // new value. Index 0 sets it to true, and any other index sets it to false.
        this.host.q = this.index == 0;
        List list = this.items;
        p4.l_2 callback = this.callback;
        TextView label = this.label;
        BookmarksFragment adapterHost = this.adapterHost;
        LinearLayout linearLayout = this.container;
        List list2 = this.selectedItems;
        p4.j_2 filterState = this.host;
        Button button = this.button;
        BookmarksFragment.bindEpisodes(button, linearLayout, label, adapterHost, list, list2, filterState, callback);
        // The popup closes only after the rebind returns, and Unit is returned as Function0
        // expects.
        this.popup.dismiss();
        return Unit.INSTANCE;
    }
}
