/*
 * Builds themed text views, image containers and rounded or rippling backgrounds on top of a
 * UiFactory. The constructor computes every colour once from the helper's theme. The public colour
 * fields read by callers are copies of the six computed colours and the helper's accent. Three
 * methods are aliases that reach the same drawing code under other names.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThemeFactory {
    /**
     * Supplies the activity, dp conversion and base view builders that every method here relies
     * on.
     */
    public final UiFactory helper;
    public final int accentColor;
    public final int primaryColor;
    public final int secondaryColor;
    public final int tertiaryColor;
    public final int gradientStartColor;
    public final int gradientEndColor;
    public final int borderColor;
    /** The theme's light flag, and the colours under the names the article page and the magazine cards read. */
    public final boolean light;
    public final int ink, foreground, muted, accent, activeColor, tint, panel, surfaceColor, rule, strokeColor;

    /**
     * All colors are fixed here from the theme's light flag. A theme change therefore needs a new
     * factory.
     */
    public ThemeFactory(Activity activity) {
        e4.c_2.i(activity, "activity");
        this.helper = new UiFactory(activity);
        this.light = this.helper.theme.light;
        this.accentColor = this.helper.accentColor;
        this.primaryColor = this.light ? -14475749 : -462100;
        this.secondaryColor = this.light ? -10134442 : -4739673;
        this.tertiaryColor = this.light ? -6931177 : -18833;
        this.gradientStartColor = this.light ? -268332 : -13623018;
        this.gradientEndColor = this.light ? -1 : -15264488;
        this.borderColor = this.light ? -1778988 : -13358293;
        this.ink = this.foreground = this.primaryColor;
        this.muted = this.secondaryColor;
        this.accent = this.activeColor = this.accentColor;
        this.tint = this.tertiaryColor;
        this.panel = this.surfaceColor = this.gradientEndColor;
        this.rule = this.strokeColor = this.borderColor;
    }

    // Bits 4 and 8 of the mask select the default color and the default bold flag.
    public static TextView createTextWithDefaults(ThemeFactory factory, String value, float size, int color, boolean bold, int mask) {
        // With mask 12, both the color and bold arguments are ignored, giving primaryColor and
        // non-bold text.
        return factory.createText(value, size, (mask & 4) != 0 ? factory.primaryColor : color, (mask & 8) != 0 ? false : bold);
    }

    public final FrameLayout createImageContainer(String url, int cornerRadius) {
        e4.c_2.i(url, "url");
        UiFactory uiFactory = this.helper;
        final FrameLayout frameLayout = new FrameLayout(uiFactory.activity);
        // The gradient runs from gradientStartColor at the top right to gradientEndColor at the
        // bottom left, and the radius is converted from dp.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{this.gradientStartColor, this.gradientEndColor});
        background.setCornerRadius(uiFactory.dpToPx(cornerRadius));
        frameLayout.setBackground(background);
        // Clipping to the rounded outline is enabled only when there is a radius to clip to.
        frameLayout.setClipToOutline(cornerRadius > 0);
        // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the container
        // and its children from accessibility services.
        frameLayout.setImportantForAccessibility(4);
        ImageView addView = new ImageView(uiFactory.activity);
        addView.setImageDrawable(uiFactory.createIconDrawable(tertiaryColor, 26, "magazine"));
        addView.setAlpha(0.62f);
        // Gravity 17 centres the 26 dp placeholder icon.
        frameLayout.addView(addView, new FrameLayout.LayoutParams(uiFactory.dpToPx(26), uiFactory.dpToPx(26), 17));
        // The poster view is added after the icon, so it draws over it; when v4.l_2.o0 is true for
        // the url, only the placeholder remains. Clearing the poster's background lets the
        // container's gradient show through.
        if (!v4.l_2.o0(url)) {
            View view = uiFactory.createPosterImageView(url, cornerRadius);
            view.setBackground(null);
            frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        return frameLayout;
    }

    public final void applyRipple(View view, int color, int radius, int stroke, o4.a_2 onClick) {
        e4.c_2.i(view, "view");
        // The ripple colour depends only on the light flag, not on the given fill colour.
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(light ? 402653184 : 654311423);
        e4.c_2.h(colorStateListValueOf, "valueOf(...)");
        // The mask drawable has the same radius and passes -1 as both fill and stroke, so
        // createDrawable adds no border to it.
        view.setBackground(new RippleDrawable(colorStateListValueOf, createDrawable(color, radius, stroke), createDrawable(-1, radius, -1)));
        view.setFocusable(true);
        view.setOnClickListener(new ActionClickListener3(11, onClick));
    }

    public final TextView createText(String value, float f4, int i4, boolean z3) {
        e4.c_2.i(value, "value");
        UiFactory uiFactory = this.helper;
        TextView textViewCreateTextView = uiFactory.createTextView(value, f4, i4, z3);
        // Text colour is applied again after createTextView. Text direction 1 (first strong) lays
        // strings out by their first strong character, and line spacing adds 2 dp.
        textViewCreateTextView.setTextColor(i4);
        textViewCreateTextView.setTextDirection(1);
        textViewCreateTextView.setLineSpacing(uiFactory.dpToPx(2), 1.0f);
        return textViewCreateTextView;
    }

    public final GradientDrawable createDrawable(int color, int radius, int stroke) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        UiFactory uiFactory = this.helper;
        gradientDrawable.setCornerRadius(uiFactory.dpToPx(radius));
        // A 1 dp border is drawn only when stroke differs from fill, so createDrawable(c, 8, c)
        // gives a plain rounded shape.
        if (stroke != color) {
            gradientDrawable.setStroke(uiFactory.dpToPx(1), stroke);
        }
        return gradientDrawable;
    }

    /**
     * roundedFill, styleClickable and createImageFrame only delegate to createDrawable,
     * applyRipple and createImageContainer.
     */
    public final GradientDrawable roundedFill(int color, int radius, int stroke) {
        return createDrawable(color, radius, stroke);
    }

    public final void styleClickable(View view, int color, int radius, int stroke, o4.a_2 onClick) {
        applyRipple(view, color, radius, stroke, onClick);
    }

    public final FrameLayout createImageFrame(String url, int cornerRadius) {
        return createImageContainer(url, cornerRadius);
    }
}
