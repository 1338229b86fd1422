/*
 * Wraps one of eleven actions on a CollectionPageView as a no-argument function. kind selects the
 * action, and invoke runs it and returns Unit. Filter actions build a new CollectionTitleFilters,
 * either fresh or copied from screen.filterState.store, and pass it to screen.setFilter. The other
 * actions switch timeline mode, open the sort or rating dialog, open the first item, schedule a
 * scroll and focus on the grid, or call onBack. Views such as sortButton, heroView, grid and
 * layoutManager must already be set: reading one while unset throws an uninitialized-property
 * exception, and the following throw null is never reached.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import collections.ListUtils;
import core.Pair;
import kotlin.Unit;
import functions.Function0;
import helpers.CollectionUtils;
import internal.Intrinsics;
import lambdas.Lambda;
import scrolling.OffsetCallback;
import scrolling.ViewHolderUtil;

public class ListScreenActions extends Lambda implements Function0 {
    public final int kind;
    public final CollectionPageView screen;

    public ListScreenActions(CollectionPageView screen, int kind) {
        super(0);
        this.kind = kind;
        this.screen = screen;
    }

    public final void runAction() {
        int kind = this.kind;
        // defaultIndex is the fallback checked item for the rating dialog. decor is shared by both
        // dialog branches to hold the window's decor view.
        int defaultIndex = 0;
        View decor = null;
        CollectionPageView screen = this.screen;
        switch (kind) {
            case 0:
                // Replaces every filter with the defaults, then moves focus to the sort button.
                screen.setFilter(new CollectionTitleFilters());
                View sortButton = screen.sortButton;
                if (sortButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sortButton");
                    throw null;
                }
                sortButton.requestFocus();
                return;
            case 1:
                CollectionPageView.setTimelineMode(screen, true);
                return;
            case 2:
                CollectionPageView.setTimelineMode(screen, false);
                return;
            case 3:
                screen.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(screen.activity).setTitle("ترتیب نمایش");
                List options;
                // The dialog labels are the second element of each sort option pair. The first
                // element is the sort key, which is compared with the current sort below.
                ArrayList list = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(options = screen.sortOptions, 10));
                Iterator iterator = options.iterator();
                while (iterator.hasNext()) {
                    list.add((String) ((Pair)iterator.next()).second);
                }
                CharSequence[] sequences = (CharSequence[]) list.toArray(new String[0]);
                Iterator iterator1 = options.iterator();
                int index = 0;
                // This is a linear search for the current sort key. It leaves index at the
                // matching position, or sets it to -1 when no pair matches.
                while (true) {
                    if (!iterator1.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Pair)iterator1.next()).first, screen.filterState.store.sort)) {
                        break;
                    }
                    index++;
                }
                // An unknown sort falls back to checking the first option instead of showing no
                // selection.
                Dialog dialog = builder.setSingleChoiceItems(sequences, index < 0 ? 0 : index, new DialogClickListener(1, screen))
                        .setNegativeButton("بستن", null).create();
                dialog.setOnDismissListener(new DismissListener(screen, 0));
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) decor = window.getDecorView();
                // The value 1 is View.LAYOUT_DIRECTION_RTL. The direction is set only after show,
                // when the dialog has a window to flip.
                if (decor != null) decor.setLayoutDirection(1);
                return;
            case 4:
                screen.getClass();
                // These are integer thresholds, so the current minRating must box to an equal
                // Integer for indexOf to find it.
                List values = CollectionUtils.listOf(new Integer[]{0, 6, 7, 8, 9});
                AlertDialog.Builder builder2 = new AlertDialog.Builder(screen.activity)
                        .setTitle("حداقل امتیاز IMDb");
                ArrayList labels = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(values, 10));
                Iterator iterator2 = values.iterator();
                while (iterator2.hasNext()) {
                    int value = ((Number) iterator2.next()).intValue();
                    String label;
                    // 0 means no minimum and gets its own fixed label instead of a number.
                    if (value == 0) {
                        label = "همه امتیازها";
                    } else {
                        Integer boxed = value;
                        screen.uiHelper.getClass();
                        label = UiFactory.valueToString(boxed).concat(" به بالا");
                    }
                    labels.add(label);
                }
                CharSequence[] sequences2 = (CharSequence[]) labels.toArray(new String[0]);
                // A minRating outside 0, 6, 7, 8 and 9 gives -1, and the dialog then checks the
                // first item, which is the no-minimum entry.
                int indexOf = values.indexOf(screen.filterState.store.minRating);
                Dialog ratingDialog = builder2.setSingleChoiceItems(sequences2, indexOf >= 0 ? indexOf : defaultIndex, 
                        new DialogClickListener2(screen, 2, values)).setNegativeButton("بستن", null).create();
                ratingDialog.setOnDismissListener(new DismissListener(screen, 1));
                ratingDialog.show();
                Window ratingWindow = ratingDialog.getWindow();
                if (ratingWindow != null) decor = ratingWindow.getDecorView();
                if (decor != null) decor.setLayoutDirection(1);
                return;
            case 5:
                CollectionTitleFilters filters = screen.filterState.store;
                // Copies the current filters with the dubbed flag inverted; the trailing 11 is the
                // copy$default mask argument.
                screen.setFilter(CollectionTitleFilters.copy$default(filters, null, 0, !filters.dubbed, false, 11));
                return;
            case 6:
                CollectionTitleFilters filters2 = screen.filterState.store;
                // Same as the dubbed toggle, but inverts the subtitle flag and passes 7 as the
                // mask.
                screen.setFilter(CollectionTitleFilters.copy$default(filters2, null, 0, false, !filters2.subtitle, 7));
                return;
            case 7:
                screen.setFilter(new CollectionTitleFilters());
                return;
            case 8:
                // firstOrNull gives null when items is empty, and that null is passed to openItem
                // unchanged.
                JSONObject item = (JSONObject) ListUtils.firstOrNull(screen.items);
                FrameLayout heroView = screen.heroView;
                if (heroView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heroView");
                    throw null;
                }
                screen.openItem(item, heroView, null);
                return;
            case 9:
                // The callback is given target position 2 and registered as a scroll listener on
                // the layout manager. A FocusRequestTask is then posted to the grid to run 450 ms
                // later.
                OffsetCallback callback = new ActivityOffsetCalculator(screen, screen.activity);
                callback.setTargetPosition(2);
                ViewHolderUtil manager = screen.layoutManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                manager.addOnScrollListener(callback);
                View grid = screen.grid;
                if (grid == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("grid");
                    throw null;
                }
                grid.postDelayed(new FocusRequestTask(screen, 1), 450L);
                return;
            default:
                // Any kind above 9 calls the screen's back handler.
                screen.onBack.invoke();
                return;
        }
    }

    /**
     * Every branch does the same thing: it runs runAction and returns Unit.
     */
    @Override // functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
