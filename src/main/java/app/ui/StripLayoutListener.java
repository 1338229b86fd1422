/*
 * On every global layout pass, reapplies the owning collection page's carousel transform to its
 * strip, so the transform follows each new layout. Both references are checked non-null through
 * e4.c_2.i before the call.
 */
package app.ui;

import android.view.ViewTreeObserver;

import m2.RecyclerView;

public final class StripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CollectionPageView owner;

    public final RecyclerView strip;

    public StripLayoutListener(CollectionPageView page, RecyclerView recyclerView) {
        owner = page;
        strip = recyclerView;
    }

    @Override
    public final void onGlobalLayout() {
        CollectionPageView owner = this.owner;
        e4.c_2.i(owner, "this$0");
        RecyclerView strip = this.strip;
        e4.c_2.i(strip, "$strip");
        owner.applyCarouselTransform(strip);
    }
}
