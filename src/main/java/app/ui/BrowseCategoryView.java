package app.ui;

import android.app.Activity;

/** A category's card in the categories grid (a MediaShelfCard of a poster or featured style). */
public final class BrowseCategoryView extends MediaShelfCard {
    public static final int $stable = 0;

    public BrowseCategoryView(Activity activity, ShelfType style) {
        super(activity, style);
    }
}
