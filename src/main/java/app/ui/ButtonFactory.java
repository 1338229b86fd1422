/*
 * Derives a fixed colour set from the light flag of the ViewFactory palette and builds clickable
 * rounded TextView buttons with an optional leading icon. createButton$default fills in defaults
 * from a bit mask before delegating to createButton. createBackground supplies the rounded,
 * 1dp-stroked drawable used for each button.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

public final class ButtonFactory {
    public final int accentColor;
    public final int backgroundColor;
    public final int borderColor;
    public final int dividerColor;
    public final int hintColor;
    /**
     * Read from the palette once in the constructor; every colour field below depends on it and
     * never changes afterwards.
     */
    public final boolean isLight;
    /** The hint colour under the name other screens read. */
    public final int textMuted;
    public final ViewFactory ui;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final int surfaceColor;
    public final int textColor;

    public ButtonFactory(Activity activity) {
        e4.Intrinsics.i(activity, "activity");
        this.ui = new ViewFactory(activity);
        boolean light = this.ui.palette.isLight;
        this.isLight = light;
        // Each ternary gives the light-palette value first and the dark-palette value second, both
        // as signed ARGB ints.
        this.backgroundColor = light ? -328964 : -15921648;
        this.textColor = light ? -1 : -15986670;
        this.surfaceColor = light ? -789515 : -15658476;
        this.borderColor = light ? -2105629 : -14539994;
        this.secondaryTextColor = light ? -14342870 : -1447445;
        this.hintColor = light ? -9342596 : -7171172;
        this.textMuted = this.hintColor;
        this.dividerColor = light ? -4756736 : -1342713;
        this.primaryTextColor = light ? -6526678 : -2116236;
        this.accentColor = light ? -3621 : -14672363;
    }

    public static TextView createButton$default(ButtonFactory buttonFactory, String title, String icon, boolean selected, o4.Function0 function0, int mask) {
        // Bit 2 drops the icon and bit 4 clears selected; title and callback always pass through.
        // Example: mask 6 yields a plain, unselected text button.
        if ((mask & 2) != 0) {
            icon = null;
        }
        if ((mask & 4) != 0) {
            selected = false;
        }
        return buttonFactory.createButton(title, icon, selected, function0);
    }

    public final TextView createButton(String title, String icon, boolean selected, o4.Function0 function0) {
        e4.Intrinsics.i(title, "title");
        ViewFactory viewFactory = this.ui;
        // Selected buttons draw text and icon in primaryTextColor and others in
        // secondaryTextColor, so both stay in step.
        TextView createTextView = ViewFactory.createTextView(viewFactory, title, 12.0f, selected ? this.primaryTextColor : this.secondaryTextColor, false, 8);
        // 17 is Gravity.CENTER. With a single line and end ellipsis, long titles are cut instead
        // of wrapping.
        createTextView.setGravity(17);
        createTextView.setMaxLines(1);
        createTextView.setEllipsize(TextUtils.TruncateAt.END);
        createTextView.setPadding(viewFactory.dpToPx(10), 0, viewFactory.dpToPx(10), 0);
        // Selection keeps surfaceColor as the fill but swaps the stroke for a fixed colour
        // constant. The corner radius is 10dp.
        createTextView.setBackground(createBackground(this.surfaceColor, selected ? 1431254550 : this.borderColor, 10));
        if (icon != null) {
            createTextView.setCompoundDrawablePadding(viewFactory.dpToPx(7));
            // The icon goes in the start slot of the relative compound drawables, so it sits on
            // the leading side in both text directions.
            createTextView.setCompoundDrawablesRelative(viewFactory.createIconDrawable(selected ? this.primaryTextColor : this.secondaryTextColor, 18, icon), null, null, null);
        }
        createTextView.setClickable(true);
        createTextView.setFocusable(true);
        // The listener only wraps the given function with kind 15; clicking does not toggle the
        // selected look.
        createTextView.setOnClickListener(new ActionClickListener3(15, function0));
        return createTextView;
    }

    public final GradientDrawable createBackground(int fillColor, int strokeColor, int radiusDp) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        ViewFactory viewFactory = this.ui;
        // Radius and stroke width pass through dpToPx, so a radiusDp of 10 scales with screen
        // density, as does the 1dp border.
        gradientDrawable.setCornerRadius(viewFactory.dpToPx(radiusDp));
        gradientDrawable.setStroke(viewFactory.dpToPx(1), strokeColor);
        return gradientDrawable;
    }
}
