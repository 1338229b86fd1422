/*
 * A zero-argument action bound to a CollectionsScreen and an index. c() runs execute(), which
 * chooses the behaviour by index: 0 opens the sort dialog, 1 clears the query, 2 sends
 * "user-lists" to onCollectionClick, 3 shows loading, and any other index scrolls toward position
 * 1.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import ui.ApplyOwner;

public final class SortDialogAction extends p4.g_2 implements o4.a_2 {
    public final int index;
    public final CollectionsScreen screen;

    public SortDialogAction(CollectionsScreen collectionsScreen, int i) {
        super(0);
        this.index = i;
        this.screen = collectionsScreen;
    }

    public final void execute() {
        int i = this.index;
        final CollectionsScreen collectionsScreen = this.screen;
        switch (i) {
            case 0:
                collectionsScreen.hideKeyboard();
                // createDialog returns a pair: the dialog in q and the column layout to fill in r.
                c4.b_2 init = ApplyOwner.createDialog(collectionsScreen.chipStyler, "ترتیب نمایش کالکشن\u200cها");
                Dialog dialog = (Dialog) init.q;
                LinearLayout linearLayout = (LinearLayout) init.r;
                // Each sort option is a (key, label) pair. The third argument to createButton is
                // true only for the key equal to state.sortKey. ActionHandler3 receives the dialog
                // and that key.
                for (Object option : collectionsScreen.sortOptions) {
                    c4.b_2 pair = (c4.b_2) option;
                    final String str = (String) pair.q;
                    Button button = ApplyOwner.createButton(collectionsScreen.chipStyler, (String) pair.r, e4.c_2.b(str, collectionsScreen.state.sortKey), null, true, null, new ActionHandler3(dialog, collectionsScreen, str, 4), 20);
                    LinearLayout.LayoutParams layoutParams = collectionsScreen.theme.createLayoutParams(-1, 44, 0);
                    layoutParams.topMargin = collectionsScreen.theme.dpToPx(8);
                    linearLayout.addView(button, layoutParams);
                }
                // The dialog is shown before its window is sized. The width is the smaller of the
                // screen width and 680dp; for example, a 1080px screen at density 3 gives
                // min(1080, 2040) = 1080px. The height wraps its content (-2).
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(Math.min(collectionsScreen.activity.getResources().getDisplayMetrics().widthPixels, collectionsScreen.theme.dpToPx(680)), -2);
                    return;
                }
                return;
            case 1:
                collectionsScreen.clearQuery();
                return;
            case 2:
                collectionsScreen.onCollectionClick.b("user-lists");
                return;
            case 3:
                collectionsScreen.showLoading();
                return;
            default:
                m2.j0_2 activityOffsetCalculator = new ActivityOffsetCalculator(collectionsScreen, collectionsScreen.activity);
                // Gives the scroller target position 1 before it is handed to the layout manager.
                activityOffsetCalculator.setTargetPosition(1);
                m2.a1_2 manager = collectionsScreen.layoutManager;
                // The layout manager must be set before this branch runs; when it is null, this
                // branch goes no further.
                if (manager == null) {
                    e4.c_2.W("manager");
                    throw null;
                }
                manager.v0(activityOffsetCalculator);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every index runs execute() and returns Unit, so the choice of behaviour lives only in
        // execute().
        switch (this.index) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            case 3:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
