package app.ui;

import android.view.View;

import org.json.JSONObject;

/** Loads the item once, after the next layout pass, if the host still shows the same index and
 * has not been released. */
public final class ArticleOpenListener implements View.OnLayoutChangeListener {
    public final CarouselView host;
    public final int index;
    public final JSONObject payload;
    public final boolean animate;

    public ArticleOpenListener(int index, CarouselView host, JSONObject payload, boolean animate) {
        this.host = host;
        this.index = index;
        this.payload = payload;
        this.animate = animate;
    }

    @Override public void onLayoutChange(View view, int l, int t, int r, int b,
                                         int ol, int ot, int orr, int ob) {
        // The listener removes itself before checking, so it fires on one layout pass at most,
        // even when the check fails.
        view.removeOnLayoutChangeListener(this);
        // A layout after release, or after the carousel moved to another index, loads nothing.
        if (!host.released && index == host.currentIndex) CarouselView.loadPoster(index, host, payload, animate);
    }
}
