package recycler;

import android.content.Context;

/** A smooth scroller toward a target position (scrolling.OffsetCallback) under this package's name. */
public abstract class PositionScroller extends scrolling.OffsetCallback {
    public PositionScroller(Context context) {
        super(context);
    }
}
