/*
 * Item holder that fills its FrameLayout with a MediaCardView2, built from the adapter's
 * CatalogFragment activity, and attaches a SearchFocusListener with mode 1 to that card.
 */
package app.ui;

import android.widget.FrameLayout;

public final class PosterHolder extends m2.q1_2 {
    public static final int TYPE_DEFAULT = 0;
    public final MediaCardView2 content;

    public PosterHolder(ItemAdapter adapter, FrameLayout frameLayout) {
        super(frameLayout);
        // adapter.source is cast to CatalogFragment, so an adapter with any other source throws
        // ClassCastException.
        MediaCardView2 mediaCardView2 = new MediaCardView2(((CatalogFragment) adapter.source).activity, false, false, 14);
        this.content = mediaCardView2;
        // -1 by -1 is MATCH_PARENT in both directions, so the card covers the whole frame.
        frameLayout.addView(mediaCardView2, new FrameLayout.LayoutParams(-1, -1));
        CatalogFragment screen = (CatalogFragment) adapter.source;
        mediaCardView2.setOnFocusChangeListener(new SearchFocusListener(screen, 1));
    }
}
