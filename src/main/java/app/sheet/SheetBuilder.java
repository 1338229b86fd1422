package app.sheet;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.UiFactory;

/** Builds and shows the app's bottom sheets: a rounded panel with a titled header row. */
public class SheetBuilder {
    public final UiFactory ui;

    public SheetBuilder(UiFactory ui) {
        e4.c_2.i(ui, "ui");
        this.ui = ui;
    }

    /**
     * A dialog and its content column, as a pair. The column starts with the row tagged
     * "sheet-header": the title, then a close button as its last child. Callers add the rest.
     */
    public static c4.b_2 createBottomSheet(SheetBuilder builder, String title) {
        UiFactory ui = builder.ui;
        Dialog dialog = new Dialog(ui.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = ui.createColumnLayout();
        content.setPadding(ui.dpToPx(20), ui.dpToPx(12), ui.dpToPx(20), ui.dpToPx(20));
        content.setBackground(ui.createStrokedBackground(ui.placeholderColor, ui.strokeColor, 22));
        LinearLayout header = ui.createRowLayout();
        header.setTag("sheet-header");
        TextView titleView = ui.createTextView(title, 17.0f, ui.palette.textColor, true);
        LinearLayout.LayoutParams titleParams = ui.createLayoutParams(0, -2, 0);
        titleParams.weight = 1.0f;
        header.addView(titleView, titleParams);
        ImageView close = new ImageView(ui.activity);
        close.setScaleType(ImageView.ScaleType.CENTER);
        close.setImageDrawable(ui.createIconDrawable(ui.palette.textColor, 18, "close"));
        close.setContentDescription("بستن");
        close.setFocusable(true);
        close.setClickable(true);
        close.setOnClickListener(view -> dialog.dismiss());
        header.addView(close, ui.createLayoutParams(42, 42, 0));
        LinearLayout.LayoutParams headerParams = ui.createLayoutParams(-1, 48, 0);
        headerParams.bottomMargin = ui.dpToPx(8);
        content.addView(header, headerParams);
        dialog.setContentView(content);
        return new c4.b_2(dialog, content);
    }

    /** Shows the sheet at the bottom of the screen, at most 680dp wide. */
    public final void show(Dialog dialog) {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(Math.min(ui.activity.getResources().getDisplayMetrics().widthPixels, ui.dpToPx(680)), -2);
        }
    }
}
