package widgets;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.ui.UiFactory;

/** Helpers of the view builder (app.ui.UiFactory) under the name the collection cards call them by. */
public final class ViewBuilders {
    private ViewBuilders() {
    }

    public static TextView createTextView(UiFactory ui, String text, float textSize, int textColor, boolean bold) {
        return ui.createTextView(text, textSize, textColor, bold);
    }

    public static GradientDrawable createRoundedBackground(UiFactory ui, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return UiFactory.createRoundedBackground(ui, color, strokeColor, cornerRadiusDp, mask);
    }
}
