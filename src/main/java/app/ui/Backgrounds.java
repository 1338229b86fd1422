package app.ui;

import android.graphics.drawable.GradientDrawable;

/** Rounded backgrounds (ImageUrls.createBackground) under the name the gallery screen calls. */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** radius is in dp; the stroke is 1dp wide. */
    public static GradientDrawable rounded(int color, int strokeColor, int radius, ViewFactory viewFactory) {
        return ImageUrls.createBackground(color, strokeColor, radius, viewFactory);
    }
}
