package app.ui;

import android.app.Activity;
import android.graphics.Color;

import com.bridador.mobile.PlayerActivity;

import e4.Intrinsics;

public final class ThemeColors {
    public final boolean light;
    public final int background;
    public final int textPrimary;
    public final int surface;
    public final int textMuted;
    public final int divider;
    /** The light flag under the other names the screens read it by. */
    public final boolean isLight, useAccent;
    /** Main text colour: surface. */
    public final int textColor, foreground, primary, text;
    /** Icon and hint colour: textMuted. */
    public final int iconColor;
    /** The colours UiFactory starts from: card fill, muted text and page background. */
    public final int placeholderColor, borderColor, backgroundColor;

    public ThemeColors(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean light = false;
        // light is true only for a non-PlayerActivity where isLightMode() returns true.
        if (!(activity instanceof PlayerActivity) && new NetworkChecker(activity).isLightMode()) {
            light = true;
        }
        this.light = light;
        this.background = light ? -723464 : -16250611;
        this.textPrimary = light ? -1 : -15460833;
        this.surface = light ? -14670799 : -1;
        this.textMuted = light ? -10459273 : -6710103;
        this.divider = light ? -2828062 : -14013127;
        this.isLight = this.useAccent = light;
        this.textColor = this.foreground = this.primary = this.text = surface;
        this.iconColor = textMuted;
        this.placeholderColor = textPrimary;
        this.borderColor = textMuted;
        this.backgroundColor = background;
    }

    /**
     * Changes only opaque colors in light mode with value ≤ 0.45 and saturation ≤ 0.75. It cuts
     * saturation to 22% and inverts brightness into 0.86–0.99. For example, value 0.2 becomes 1 −
     * 0.06 = 0.94.
     */
    public final int softenForLight(int i) {
        if (!this.light || Color.alpha(i) == 0) {
            return i;
        }
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        if (fArr[2] > 0.45f || fArr[1] > 0.75f) {
            return i;
        }
        fArr[1] = fArr[1] * 0.22f;
        fArr[2] = Intrinsics.coerceIn(1.0f - (fArr[2] * 0.3f), 0.86f, 0.99f);
        return Color.HSVToColor(Color.alpha(i), fArr);
    }

    /**
     * In light mode, a color with saturation ≤ 0.35 becomes surface if its value is above 0.88, and
     * textMuted otherwise. surface and textMuted are returned unchanged.
     */
    public final int readableOnLight(int i) {
        if (!this.light || i == this.surface || i == this.textMuted) {
            return i;
        }
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        if (fArr[1] > 0.35f) {
            return i;
        }
        return fArr[2] > 0.88f ? this.surface : this.textMuted;
    }

    /** A fixed colour made readable on the current palette (readableOnLight). */
    public final int resolve(int color) {
        return readableOnLight(color);
    }
}
