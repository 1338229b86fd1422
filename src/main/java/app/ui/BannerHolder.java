/*
 * Builds one list cell as a FrameLayout holding a full-size media card, with a hidden, stroked
 * overlay view stacked on top of it.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

public final class BannerHolder extends m2.q1_2 {
    public final MediaCardView2 banner;
    public final View divider;

    public BannerHolder(ItemAdapter adapter, FrameLayout layout) {
        super(layout);
        // The adapter's source is cast to DateListController, so this holder only works with
        // adapters backed by that controller.
        this.banner = new MediaCardView2(((DateListController)adapter.source).activity, false, false, 14);
        Activity activity = ((DateListController)adapter.source).activity;
        View view = new View(activity);
        view.setClickable(false);
        view.setFocusable(false);
        // Visibility 8 is View.GONE, so the overlay starts hidden and takes no space until code
        // shows it.
        view.setVisibility(8);
        GradientDrawable drawable = ((DateListController)adapter.source).numberFormatter.createStrokedBackground(0, -1, 12);
        // The stroke width is converted from dp, so the border keeps the same physical thickness
        // on every screen density.
        drawable.setStroke(((DateListController)adapter.source).numberFormatter.dpToPx(4), -1);
        view.setBackground(drawable);
        this.divider = view;
        layout.addView(this.banner, new FrameLayout.LayoutParams(-1, -1));
        // Added after the banner, so when shown the overlay draws above the card. Both children
        // use -1 (MATCH_PARENT) to fill the frame.
        layout.addView(this.divider, new FrameLayout.LayoutParams(-1, -1));
    }
}
