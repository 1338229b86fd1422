package ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridador.mobile.MainActivity;

/**
 * A short message shown in a bubble near the bottom of the main activity. It closes by itself
 * after a few seconds, on a tap, or on the next back press (the back dispatcher dismisses it).
 */
public final class Popup {
    public final MainActivity activity;
    public final PopupWindow window;

    public Popup(MainActivity activity, String message) {
        this.activity = activity;
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(13f);
        // 1 is View.TEXT_DIRECTION_ANY_RTL, so the Persian messages read right to left.
        text.setTextDirection(1);
        int pad = dp(activity, 14);
        text.setPadding(pad, dp(activity, 10), pad, dp(activity, 10));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xEE1C1F26);
        background.setCornerRadius(dp(activity, 12));
        text.setBackground(background);
        text.setOnClickListener(view -> dismiss());
        this.window = new PopupWindow(text, -2, -2, false);
        window.setOutsideTouchable(true);
    }

    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** Shows the bubble 96dp above the bottom edge, clear of the tab bar, for four seconds. */
    public void show() {
        android.view.View anchor = activity.getWindow().getDecorView();
        window.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp(activity, 96));
        anchor.postDelayed(this::dismiss, 4000L);
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
        if (activity.popup == this) {
            activity.popup = null;
        }
    }
}
