package app.ui;

import android.content.Context;

import recycler.PositionScroller;

/** Smooth-scrolls a list until the target item lines up with the start of the list. */
public class TopSmoothScroller extends PositionScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
