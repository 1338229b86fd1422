/*
 * Runs one of four changes to a CatalogFragment's CatalogFilters when invoked as a no-argument
 * function. kind picks the change. Kind 0 opens a single-choice dialog for the minimum rating.
 * Kinds 1 and 2 flip the dubbed or subtitle flag. Any other kind clears the genre. Each change
 * builds a new filters object with CatalogFilters.copy and hands it to screen.applyFilters,
 * leaving the captured filters unchanged.
 */
package app.ui;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import functions.Function0;
import helpers.CollectionUtils;
import lambdas.Lambda;
import text.StringUtils;

public final class FilterActions extends Lambda implements Function0 {
    public final int kind;
    public final CatalogFilters filters;
    public final CatalogFragment screen;

    /**
     * This constructor always sets kind 3, which falls to the default branch and so only ever
     * clears the genre.
     */
    public FilterActions(CatalogFilters filters, CatalogFragment screen) {
        super(0);
        this.kind = 3;
        this.filters = filters;
        this.screen = screen;
    }

    public final void runAction() {
        int kind = this.kind;
        CatalogFilters filters = this.filters;
        CatalogFragment screen = this.screen;
        switch (kind) {
            case 0:
                // The offered thresholds are 0, 6, 7, 8 and 9. The dialog's item order follows
                // this list, and so does the index later passed to SelectionClickListener.
                List values = CollectionUtils.listOf(new Double[]{0.0, 6.0, 7.0, 8.0, 9.0});
                AlertDialog.Builder builder = new AlertDialog.Builder(screen.activity)
                        .setTitle("حداقل امتیاز IMDb");
                ArrayList labels = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(values, 10));
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    double value = ((Number) iterator.next()).doubleValue();
                    String label;
                    // 0.0 gets its own fixed label rather than a number, because it means no
                    // minimum.
                    if ((value == 0.0 ? 1 : 0) != 0) {
                        label = "همه امتیازها";
                    } else {
                        // Locale.US keeps the decimal point a dot, so that removeSuffix can drop a
                        // trailing .0. For example, 7.0 formats to 7.0 and is trimmed to 7 before
                        // the fixed suffix is appended.
                        String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
                        internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                        String trimmed = StringUtils.removeSuffix(".0", formatted);
                        screen.ui.getClass();
                        label = com.bumptech.glide.d_2.w(trimmed).concat(" به بالا");
                    }
                    labels.add(label);
                }
                // The checked item is the position of filters.minRating in the list. A rating
                // outside the five values gives -1, which leaves no item checked in the dialog.
                builder.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]),
                        values.indexOf(Double.valueOf(filters.minRating)), new SelectionClickListener(screen, filters, values, 1))
                        .setNegativeButton("بستن", null).show();
                return;
            case 1:
                // Rebuilds the filters with dubbed inverted and applies them straight away, with
                // no dialog.
                screen.applyFilters(CatalogFilters.copy(filters, null, null, null, null, !filters.dubbed, false, null, null, 0.0, 0.0, 1007));
                return;
            case 2:
                // Same as the dubbed toggle, but inverts the subtitle flag.
                screen.applyFilters(CatalogFilters.copy(filters, null, null, null, null, false, !filters.subtitle, null, null, 0.0, 0.0, 991));
                return;
            default:
                // The genre is reset to an empty string only when it is not already blank, so a
                // blank genre does not cause a needless applyFilters call.
                if (!StringUtils.isBlank(filters.genre)) {
                    screen.applyFilters(CatalogFilters.copy(this.filters, null, "", null, null, false, false, null, null, 0.0, 0.0, 1021));
                }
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
            default:
                runAction();
                return unit;
        }
    }

    public FilterActions(CatalogFragment screen, CatalogFilters filters, int kind) {
        super(0);
        this.kind = kind;
        this.screen = screen;
        this.filters = filters;
    }
}
