/*
 * A two-argument callback for FilterDialog whose behaviour depends on variant. With variant 0 it
 * writes from/10.0 and to/10.0 into the filter's two double fields. With variant 1 it returns a
 * label built from the year bounds. Any other variant writes nullable year bounds into the filter.
 * Each write runs a FilterRefresher while dialog.valid is set and then calls refreshValues.
 */
package app.ui;

import kotlin.Unit;
import functions.Function2;
import lambdas.Lambda;
import runtime.Checks;
import strings.Concat;

public final class DateRangeAction extends Lambda implements Function2 {
    public final int variant;
    public final FilterDialog dialog;

    public DateRangeAction(FilterDialog dialog, int variant) {
        super(2);
        this.variant = variant;
        this.dialog = dialog;
    }

    /**
     * Branches on variant rather than on the arguments. invoke only calls this for variant 0 and
     * for variants other than 1.
     */
    public final void applyRange(int from, int to) {
        int variant = this.variant;
        FilterDialog dialog = this.dialog;
        switch (variant) {
            case 0:
                {
                    // Slider values are divided by ten, so a range of 35..80 becomes 3.5..8.0 in
                    // the filter.
                    dialog.filter = CatalogFilters.copy(dialog.filter, null, null, null, null, false, false, null, null, from / 10.0, to / 10.0, 255);
                    FilterRefresher action = new FilterRefresher(dialog, 8);
                    // valid is true only while the action runs and is reset in finally even if
                    // the action throws. refresh then runs with it cleared.
                    dialog.valid = true;
                    try {
                        action.invoke();
                    } finally {
                        dialog.valid = false;
                    }
                    // refreshValues runs after valid has been cleared again.
                    dialog.refreshValues();
                    return;
                }
            default:
                {
                    int maxYear = dialog.maxYear;
                    // bounds at the ends of the slider mean "no limit"
                    Integer minValue = from > 1950 ? Integer.valueOf(from) : null;
                    Integer maxValue = to < maxYear ? Integer.valueOf(to) : null;
                    // The nullable year bounds go in here, and the double pair is written as 0.0.
                    dialog.filter = CatalogFilters.copy(dialog.filter, null, null, null, null, false, false, minValue, maxValue, 0.0, 0.0, 831);
                    // Refresher id 9 is used here, while the double-range branch uses 8.
                    FilterRefresher action = new FilterRefresher(dialog, 9);
                    dialog.valid = true;
                    try {
                        action.invoke();
                    } finally {
                        dialog.valid = false;
                    }
                    dialog.refreshValues();
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                // The two arguments arrive as Numbers and are narrowed to int.
                applyRange(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
            case 1:
                {
                    int from = ((Number) first).intValue();
                    int to = ((Number) second).intValue();
                    int maxYear = dialog.maxYear;
                    // These bounds are computed the same way as in applyRange, so the label and
                    // the stored filter agree. For example, from at or below 1950 gives a null
                    // minimum, and to equal to maxYear gives a null maximum.
                    Integer minValue = from > 1950 ? Integer.valueOf(from) : null;
                    Integer maxValue = to < maxYear ? Integer.valueOf(to) : null;
                    // Returns the text instead of Unit, so this variant only describes the range
                    // and changes no state.
                    return Concat.concat("\u0633\u0627\u0644 \u0627\u0646\u062a\u0634\u0627\u0631\u060c ",
                            Checks.rangeText(minValue, maxValue));
                }
            default:
                applyRange(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
        }
    }
}
