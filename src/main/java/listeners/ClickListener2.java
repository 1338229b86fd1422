package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.ui.CatalogFilters;
import app.ui.CatalogFragment;
import app.ui.CommentsView;

import org.json.JSONObject;

/**
 * Buttons that act on what the surrounding dialog or card holds. Kind 1 applies the year range
 * typed into the catalog's range dialog and closes it (a blank year clears that end). Any other
 * kind (3) opens the report dialog for a comment.
 */
public class ClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickListener2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Integer yearFrom = year((EditText) first);
                Integer yearTo = year((EditText) second);
                Dialog dialog = (Dialog) third;
                CatalogFragment screen = (CatalogFragment) fourth;
                // Mask 831 keeps every field but the two years.
                screen.applyFilters(CatalogFilters.copy$default(screen.filterState.filters, null, null, null, null, false, false, yearFrom, yearTo, 0.0, 0.0, 831));
                dialog.dismiss();
                return;
            }
            default:
                CommentsView.showReportDialog((CommentsView) first, (Button) second, (functions.ReportHandler) third, (JSONObject) fourth);
                return;
        }
    }

    /** The year typed into field, in any script's digits, or null when it holds none. */
    private static Integer year(EditText field) {
        String text = field.getText().toString();
        int value = 0;
        boolean any = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = Character.digit(text.charAt(i), 10);
            if (digit >= 0) {
                value = value * 10 + digit;
                any = true;
            }
        }
        return any ? Integer.valueOf(value) : null;
    }
}
