/*
 * Runs one of three actions on a SearchResultsScreen as a no-argument function, chosen by kind.
 * Kinds 0 and 1 call fetchResults with true and with false. Any other kind hides the keyboard and
 * shows a single-choice dialog with one option button per pair in the screen's filters list. In
 * that dialog the button whose key equals the state's role is marked, and choosing an option
 * passes the dialog, screen and key to ActionHandler3.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Iterator;

import dialogs.ApplyOwner;
import c4.Pair;
import kotlin.Unit;
import o4.Function0;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class FilterDialogAction extends Lambda implements Function0 {
    public final int kind;
    public final SearchResultsScreen filterDialog;

    public FilterDialogAction(SearchResultsScreen searchResultsScreen, int i) {
        super(0);
        this.kind = i;
        this.filterDialog = searchResultsScreen;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.filterDialog.fetchResults(true);
                return;
            case 1:
                this.filterDialog.fetchResults(false);
                return;
            default:
                SearchResultsScreen searchResultsScreen = this.filterDialog;
                searchResultsScreen.hideKeyboard();
                c4.b_2 dialogParts = ApplyOwner.createDialog(searchResultsScreen.buttonStyler, "\u0641\u06cc\u0644\u062a\u0631 \u062d\u0631\u0641\u0647\u0654 \u0647\u0646\u0631\u0645\u0646\u062f\u0627\u0646");
                Dialog dialog = (Dialog) dialogParts.getFirst();
                LinearLayout content = (LinearLayout) dialogParts.getSecond();
                // one option button per (key, label) pair; the current selection is marked
                Iterator iterator = searchResultsScreen.filters.iterator();
                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    String key = (String) pair.getFirst();
                    String label = (String) pair.getSecond();
                    // areEqual treats two nulls as equal, so a null role marks a pair whose key is
                    // also null and no other.
                    Button option = ApplyOwner.createOptionButton(searchResultsScreen.buttonStyler, label, Intrinsics.areEqual(key, searchResultsScreen.state.role), null, true, null, new ActionHandler3(dialog, searchResultsScreen, key, 1), 20);
                    LinearLayout.LayoutParams params = searchResultsScreen.viewFactory.createLayoutParams(-1, 44, 0);
                    params.topMargin = searchResultsScreen.viewFactory.dpToPx(8);
                    content.addView(option, params);
                }
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // Set after show: the width is the smaller of the screen width and 680 dp, and
                    // the height wraps its content. For example, 1280 px at density 2 gives
                    // min(1280, 1360) = 1280 px. The call is skipped when there is no window.
                    window.setLayout(Math.min(searchResultsScreen.hostActivity.getResources().getDisplayMetrics().widthPixels, searchResultsScreen.viewFactory.dpToPx(680)), -2);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
