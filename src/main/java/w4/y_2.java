package w4;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import app.ui.UiFactory;

/**
 * Static helpers under one short name: Kotlin's lazy, the view builder's text views, rounded
 * backgrounds and card selection, a title's backdrop image, a watch-progress label and the
 * request a player was started with.
 */
public final class y_2 {
    private y_2() {
    }

    /** Kotlin's lazy: the value of initializer, computed once on first use. */
    public static c4.e_2 E(kotlin.jvm.functions.Function0 initializer) {
        return new c4.e_2(initializer);
    }

    /** A text view of the view builder (UiFactory.createTextView). */
    public static TextView L(UiFactory ui, String text, float textSize, int textColor, boolean bold) {
        return ui.createTextView(text, textSize, textColor, bold);
    }

    /** A rounded background of the view builder (UiFactory.createRoundedBackground). */
    public static GradientDrawable K(UiFactory ui, int color, int strokeColor, int cornerRadiusDp, int mask) {
        return UiFactory.createRoundedBackground(ui, color, strokeColor, cornerRadiusDp, mask);
    }

    /** Toggles the selection outline of card, for lists where a click selects rather than opens. */
    public static void T(UiFactory ui, LinearLayout card) {
        boolean selected = !card.isSelected();
        card.setSelected(selected);
        ui.applySelectionOutline(card, selected);
    }

    /** The image a title is shown with (UiFactory.getPosterUrl); blank when it has none. */
    public static String c(JSONObject item) {
        return UiFactory.getPosterUrl(item);
    }

    /**
     * The short progress text of a watched title: "watched" once complete, else the minutes left
     * (at least one) while some remain, else the share watched.
     */
    public static String D(int progress, int remainingSeconds, int watchedSeconds, boolean complete) {
        if (complete) {
            return "\u062a\u0645\u0627\u0634\u0627 \u0634\u062f\u0647";
        }
        if (remainingSeconds > 0) {
            int minutes = Math.max(1, (remainingSeconds + 59) / 60);
            return UiFactory.valueToString(Integer.valueOf(minutes)) + " \u062f\u0642\u06cc\u0642\u0647 \u0645\u0627\u0646\u062f\u0647";
        }
        if (watchedSeconds > 0 || progress > 0) {
            return UiFactory.valueToString(Integer.valueOf(progress)) + "\u066a \u062a\u0645\u0627\u0634\u0627 \u0634\u062f\u0647";
        }
        return "";
    }

    /** The request the player was started with: the extras of its intent. */
    public static android.os.Bundle t(Intent intent) {
        return intent.getExtras();
    }
}
