package m2;

import androidx.recyclerview.widget.GridLayoutManager;

/** GridLayoutManager.SpanSizeLookup as the app extends it: c(position) is the span size, d() drops the cached span indexes. */
public abstract class e0_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int c(int position);

    @Override
    public final int getSpanSize(int position) {
        return c(position);
    }

    public final void d() {
        invalidateSpanIndexCache();
    }
}
