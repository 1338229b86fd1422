package w4;

import android.graphics.drawable.GradientDrawable;

import app.ui.UiFactory;

/** Focus outlines of cards: the view builder's stroked background with a stroke width in dp. */
public final class FocusOutlines {
    private FocusOutlines() {
    }

    public static GradientDrawable focusOutline(UiFactory ui, int color, int strokeColor, int cornerRadiusDp, int strokeWidthDp) {
        return UiFactory.createTabBackground(ui, color, strokeColor, cornerRadiusDp, strokeWidthDp);
    }
}
