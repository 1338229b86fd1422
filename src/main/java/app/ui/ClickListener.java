/*
 * Handles two buttons of a FilterDialog, chosen by kind. Kind 0 rebuilds the filter object, puts
 * the rating and year sliders back to their full ranges, runs two FilterRefresher actions with the
 * screen's valid flag raised around each, and then calls setupFlows. Any other kind opens a
 * country picker: a dialog with a styled search box above a scrolling column, which
 * populateCountries$render fills before the dialog is shown and focus moves to a row. The picker
 * needs the screen's countries list to be filled first; with an empty list it only shows a toast.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dialogs.ApplyOwner;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the reset action, and any other value opens the country
     * picker.
     */
    public final int kind;
    public final FilterDialog screen;

    public ClickListener(FilterDialog screen, int i) {
        this.kind = i;
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        FilterDialog screen = this.screen;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // resets every filter but keeps the search text
                screen.filter = new CatalogFilters(screen.filter.search, null, null, false, false, 0.0d, 1022);
                screen.dirty = false;
                RangeSlider rangeSlider = screen.rating;
                if (rangeSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rating");
                    throw null;
                }
                // The rating slider spans 0 to 100; the year slider spans 1950 up to the screen's
                // maxYear.
                rangeSlider.setValues(0, 100);
                RangeSlider rangeSlider2 = screen.years;
                if (rangeSlider2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("years");
                    throw null;
                }
                rangeSlider2.setValues(1950, screen.maxYear);
                FilterRefresher updateAction = new FilterRefresher(screen, 8);
                // valid is true only while each refresher runs. After the first refresher it is
                // reset to false only if that call throws, and after the second it is reset in a
                // finally block, so it ends false either way.
                screen.valid = true;
                try {
                    updateAction.invoke();
                } catch (Throwable th) {
                    screen.valid = false;
                    throw th;
                }
                FilterRefresher updateAction2 = new FilterRefresher(screen, 9);
                screen.valid = true;
                try {
                    updateAction2.invoke();
                } finally {
                    screen.valid = false;
                }
                // setupFlows is called last, after the filter object and both sliders already hold
                // the reset values.
                screen.setupFlows();
                return;
            default:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                List<CatalogOption> list = screen.countries;
                // An empty countries list ends the click with a toast before any dialog is built.
                if (list.isEmpty()) {
                    Activity activity = screen.activity;
                    Toast.makeText(activity, "\u0627\u0628\u062a\u062f\u0627 \u0645\u0646\u062a\u0638\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0647\u0631\u0633\u062a \u0628\u0645\u0627\u0646\u06cc\u062f", 0).show();
                    return;
                }
                ApplyOwner theme = screen.theme;
                c4.b_2 dialogParts = ApplyOwner.createDialog(theme, "\u06a9\u0634\u0648\u0631 \u0633\u0627\u0632\u0646\u062f\u0647");
                Dialog dialog = (Dialog) dialogParts.getFirst();
                LinearLayout content = (LinearLayout) dialogParts.getSecond();
                Activity activity2 = screen.activity;
                EditText editText = new EditText(activity2);
                editText.setHint("\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u06a9\u0634\u0648\u0631\u0647\u0627");
                editText.setTextSize(13.0f);
                UiFactory ui = screen.ui;
                editText.setTypeface(ui.typeface);
                editText.setSingleLine(true);
                editText.setTextColor(ui.palette.textColor);
                int hintColor = ui.borderColor;
                editText.setHintTextColor(hintColor);
                editText.setBackground(ui.createRoundedBackground(ui.placeholderColor, ui.backgroundColor, 14));
                editText.setPadding(ui.dpToPx(14), 0, ui.dpToPx(14), 0);
                editText.setCompoundDrawablePadding(ui.dpToPx(10));
                editText.setCompoundDrawablesRelative(ui.createTintedIcon(hintColor, 18, "search"), null, null, null);
                LinearLayout.LayoutParams searchParams = ui.createLayoutParams(-1, 50, 0);
                searchParams.topMargin = ui.dpToPx(4);
                searchParams.bottomMargin = ui.dpToPx(12);
                content.addView(editText, searchParams);
                LinearLayout columnLayout = ui.createColumnLayout();
                ScrollView scrollView = new ScrollView(activity2);
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.addView(columnLayout);
                LinearLayout.LayoutParams scrollParams = ui.createLayoutParams(-1, 0, 0);
                scrollParams.weight = 1.0f;
                content.addView(scrollView, scrollParams);
                // The watcher receives the same column, screen and dialog that the first render
                // below uses with an empty query.
                editText.addTextChangedListener(new SearchTextWatcher(columnLayout, screen, dialog));
                FilterDialog.populateCountries$render(columnLayout, screen, dialog, "");
                theme.showDialog(dialog);
                // focus the row of the selected country, else the first row
                List<String> blankOption = CollectionsKt.listOf("");
                List<CatalogOption> list2 = list;
                // Collects each option's value string in list order; the list is pre-sized from
                // the option count.
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator<CatalogOption> it = list2.iterator();
                while (it.hasNext()) {
                    values.add(it.next().value);
                }
                // indexOf returns -1 when the current country is not in the list that x0 builds
                // from the values and a one-item blank list, and i then keeps its initial 0. A hit
                // at 3 focuses child 3, or nothing if the column has no such child.
                int index = d4.m_2.x0(values, blankOption).indexOf(screen.filter.country);
                if (index >= 0) {
                    i = index;
                }
                View childAt = columnLayout.getChildAt(i);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                return;
        }
    }
}
