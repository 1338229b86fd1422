package dialogs;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sheet.SheetBuilder;
import app.ui.ActionClickListener3;
import app.ui.ButtonFocusListener;
import app.ui.FocusBorderListener;
import app.ui.UiFactory;

import com.bridador.mobile.R;

/**
 * Builds the filter and option chips of the catalog, search and collection screens, and their
 * choice sheets. A selected chip is marked with the accent: primary chips (sheet options, catalog
 * chips) are filled with it, the others only tinted. Focus adds an accent stroke.
 */
public class ApplyOwner extends SheetBuilder {
    /** The view builder again, under its short name. */
    public final UiFactory q;

    public ApplyOwner(UiFactory ui) {
        super(ui);
        this.q = ui;
    }

    /**
     * Mask bits: 2 clears selected, 4 drops the icon, 8 clears primary and 16 drops the end icon.
     */
    public static Button createButton(ApplyOwner owner, String title, boolean selected, String iconName, boolean primary, String endIconName, o4.a_2 onClick, int mask) {
        if ((mask & 2) != 0) {
            selected = false;
        }
        if ((mask & 4) != 0) {
            iconName = null;
        }
        if ((mask & 8) != 0) {
            primary = false;
        }
        if ((mask & 16) != 0) {
            endIconName = null;
        }
        UiFactory ui = owner.ui;
        Button button = new Button(ui.activity, null, 0);
        button.setId(View.generateViewId());
        button.setText(title);
        button.setTextSize(12.0f);
        button.setTypeface(ui.boldTypeface);
        button.setAllCaps(false);
        button.setMaxLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setStateListAnimator(null);
        button.setFocusable(true);
        button.setClickable(true);
        button.setFocusableInTouchMode(false);
        button.setGravity(17);
        button.setPadding(ui.dpToPx(14), 0, ui.dpToPx(14), 0);
        button.setCompoundDrawablePadding(ui.dpToPx(6));
        // Kept so applyFocusState can tint the icons with the text colour.
        button.setTag(R.id.chip_icons, new String[]{iconName, endIconName});
        button.setSelected(selected);
        applyFocusState(selected, primary, owner, button, false);
        button.setOnFocusChangeListener(new ButtonFocusListener(selected, primary, owner, button));
        button.setOnClickListener(new ActionClickListener3(2, onClick));
        return button;
    }

    public static Button createChip$default(ApplyOwner owner, String title, boolean selected, String iconName, boolean primary, String endIconName, o4.a_2 onClick, int mask) {
        return createButton(owner, title, selected, iconName, primary, endIconName, onClick, mask);
    }

    public static Button createOptionButton(ApplyOwner owner, String title, boolean selected, String iconName, boolean primary, String endIconName, o4.a_2 onClick, int mask) {
        return createButton(owner, title, selected, iconName, primary, endIconName, onClick, mask);
    }

    /** Colours the chip for its selected, primary and focused state. */
    public static void applyFocusState(boolean selected, boolean primary, ApplyOwner owner, Button button, boolean focused) {
        UiFactory ui = owner.ui;
        int accent = ui.accentColor;
        int fill = selected ? primary ? accent : (accent & 0x00FFFFFF) | 0x33000000 : ui.placeholderColor;
        int stroke = focused ? selected && primary ? -1 : accent : selected ? accent : ui.strokeColor;
        int textColor = selected ? primary ? -1 : accent : ui.palette.textColor;
        button.setTextColor(textColor);
        button.setBackground(ui.createStrokedBackground(fill, stroke, 12));
        Object icons = button.getTag(R.id.chip_icons);
        if (icons instanceof String[]) {
            String[] names = (String[]) icons;
            button.setCompoundDrawablesRelative(names[0] != null ? ui.createIconDrawable(textColor, 16, names[0]) : null, null,
                    names[1] != null ? ui.createIconDrawable(textColor, 14, names[1]) : null, null);
        }
        float scale = focused ? 1.04f : 1.0f;
        button.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
    }

    /** Marks the chip selected or not, restyles it and keeps its focus styling in step. */
    public static void applySelected(ApplyOwner owner, Button button, boolean selected) {
        button.setSelected(selected);
        applyFocusState(selected, true, owner, button, button.hasFocus());
        button.setOnFocusChangeListener(new ButtonFocusListener(selected, true, owner, button));
    }

    public static void n(ApplyOwner owner, Button button, boolean selected) {
        applySelected(owner, button, selected);
    }

    public static c4.b_2 createDialog(ApplyOwner owner, String title) {
        return createBottomSheet(owner, title);
    }

    public final void showDialog(Dialog dialog) {
        show(dialog);
    }

    /** An icon button that clears the filters, in the given fill and stroke; focus restrokes it. */
    public final ImageView createClearButton(String description, int iconColor, int fillColor, int strokeColor, o4.a_2 onClick) {
        ImageView button = new ImageView(ui.activity);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageDrawable(ui.createIconDrawable(iconColor, 20, "close"));
        button.setBackground(ui.createStrokedBackground(fillColor, strokeColor, 12));
        button.setContentDescription(description);
        button.setFocusable(true);
        button.setClickable(true);
        button.setOnFocusChangeListener(new FocusBorderListener(button, this, fillColor, strokeColor));
        button.setOnClickListener(new ActionClickListener3(2, onClick));
        return button;
    }

    /** Gives a catalog's query field the look of the chip row beside it: rounded, with a search icon. */
    public final void bindQuery(EditText query) {
        query.setBackground(ui.createStrokedBackground(ui.placeholderColor, ui.backgroundColor, 12));
        query.setCompoundDrawablePadding(ui.dpToPx(10));
        query.setCompoundDrawablesRelative(ui.createIconDrawable(ui.borderColor, 18, "search"), null, null, null);
    }

    /** The search row with the chip row under it; the chips scroll sideways. */
    public final View wrapFilters(LinearLayout searchRow, LinearLayout filters) {
        LinearLayout column = ui.createColumnLayout();
        column.addView(searchRow, ui.createLayoutParams(-1, -2, 0));
        HorizontalScrollView scroller = new HorizontalScrollView(ui.activity);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.setClipToPadding(false);
        scroller.addView(filters);
        LinearLayout.LayoutParams scrollerParams = ui.createLayoutParams(-1, -2, 0);
        scrollerParams.topMargin = ui.dpToPx(10);
        column.addView(scroller, scrollerParams);
        return column;
    }
}
