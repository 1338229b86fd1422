package app.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Colours and small builders of the navigation drawers: filled and outlined backgrounds, text
 * and clickable rows, over a ViewFactory for the same activity.
 */
public class ThemeViews {
    /** One ViewFactory, read under two names. */
    public final ViewFactory views;
    public final ViewFactory factory;
    /** The palette's light flag, under three names. */
    public final boolean light, isLight, lightMode;
    /** Card fill and a second, slightly different fill for panels and chips. */
    public final int surface, surfaceColor, surfaceVariant, panel;
    /** Stroke of outlined backgrounds. */
    public final int outline, strokeColor;
    public final int textPrimary, textColor;
    /** Secondary text and icons. */
    public final int textSecondary, mutedColor, iconColor;
    public final int accent;
    /** The accent at low opacity, for tinted discs and chips. */
    public final int accentSoft, accentColor;

    public ThemeViews(Activity activity) {
        e4.c_2.i(activity, "activity");
        ViewFactory viewFactory = new ViewFactory(activity);
        this.views = this.factory = viewFactory;
        this.light = this.isLight = this.lightMode = viewFactory.palette.isLight;
        this.surface = this.surfaceColor = viewFactory.placeholderColor;
        this.surfaceVariant = this.panel = light ? -1118988 : -14999762;
        this.outline = this.strokeColor = viewFactory.strokeColor;
        this.textPrimary = this.textColor = viewFactory.palette.textColor;
        this.textSecondary = this.mutedColor = this.iconColor = viewFactory.borderColor;
        this.accent = viewFactory.accentColor;
        // 0x29 alpha over the accent colour.
        this.accentSoft = this.accentColor = (viewFactory.accentColor & 0x00FFFFFF) | 0x29000000;
    }

    /** Mask bit 4 gives textPrimary for the colour and bit 8 regular weight. */
    public static TextView text(ThemeViews themeViews, String value, float textSize, int textColor, boolean bold, int mask) {
        if ((mask & 4) != 0) {
            textColor = themeViews.textPrimary;
        }
        if ((mask & 8) != 0) {
            bold = false;
        }
        return themeViews.views.createTextView(value, textSize, textColor, bold);
    }

    public static TextView createLabel(ThemeViews themeViews, String value, float textSize, int textColor, boolean bold, int mask) {
        return text(themeViews, value, textSize, textColor, bold, mask);
    }

    /** A plain rounded fill. Mask bit 2 gives the 16dp default radius. */
    public static GradientDrawable filled(ThemeViews themeViews, int color, int radiusDp, int mask) {
        if ((mask & 2) != 0) {
            radiusDp = 16;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(themeViews.views.dpToPx(radiusDp));
        return drawable;
    }

    /** A rounded fill with the 1dp outline stroke. Mask bit 2 gives the 16dp default radius. */
    public static GradientDrawable createOutlinedBackground(ThemeViews themeViews, int color, int radiusDp, int mask) {
        if ((mask & 2) != 0) {
            radiusDp = 16;
        }
        return themeViews.outlined(color, radiusDp, themeViews.outline);
    }

    public final GradientDrawable outlined(int color, int radiusDp, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(views.dpToPx(radiusDp));
        drawable.setStroke(views.dpToPx(1), strokeColor);
        return drawable;
    }

    public final GradientDrawable createFilledBackground(int color, int radiusDp, int strokeColor) {
        return outlined(color, radiusDp, strokeColor);
    }

    /**
     * Makes view a focusable, clickable drawer entry: description is read out, tag names it for
     * lookups and a click runs action.
     */
    public final void bindAction(View view, String description, String tag, o4.a_2 action) {
        view.setContentDescription(description);
        view.setTag(tag);
        view.setFocusable(true);
        view.setClickable(true);
        view.setOnClickListener(new ActionClickListener3(2, action));
    }
}
