/*
 * Adds no behaviour to FilterDialog: each method passes its arguments unchanged to a parent
 * builder method, and the two fields expose the parent's theme owner and activity under other
 * names.
 */
package app.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sheet.SheetBuilder;

import java.util.List;

/**
 * The catalog's advanced filter sheet: the filter dialog shown in a bottom sheet, under the names
 * its builder (FilterDialogTask) uses.
 */
public final class FilterDrawerDialog extends FilterDialog {
    public final SheetBuilder sheetBuilder;
    public final Activity context;

    /**
     * The options callback, a FilterResultCallback, receives the applied filters and passes them
     * to its catalog screen.
     */
    public FilterDrawerDialog(UiFactory ui, CatalogFilters filter, String kind, List genres, List countries, FilterResultCallback options) {
        super(ui, filter, kind, genres, countries, options);
        // This points to the same ApplyOwner the parent constructor built from the factory, not a
        // new builder.
        this.sheetBuilder = this.theme;
        this.context = this.activity;
    }

    /**
     * When decimal is set, the field also accepts decimal separators and shows the decimal
     * keyboard, as rating fields need.
     */
    public final EditText createInputField(String label, String tag, boolean decimal) {
        return createNumberField(label, tag, decimal);
    }

    public final FlowLayout addOptionRow(LinearLayout container, String title) {
        return addFlowSection(container, title);
    }

    public final TextView addActionRow(LinearLayout container, String title) {
        return addValueHeader(container, title);
    }

    public final LinearLayout buildRangeRow(EditText first, EditText second) {
        return createFieldPair(first, second);
    }

    public final LinearLayout buildSummaryRow(String start, String end) {
        return createRangeLabels(start, end);
    }
}
