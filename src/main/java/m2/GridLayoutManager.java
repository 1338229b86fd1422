package m2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx's GridLayoutManager as the app builds and calls it: built from a span count alone (the
 * real constructor's context is unused). F is the span count and K the span-size lookup the grid
 * asks on every layout, so assigning K takes effect on the next layout. X0, l0, q, H0, I0 and v0
 * are the calls m2.LinearLayoutManager names.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager implements recycler.ViewHolderUtil, scrolling.ViewHolderUtil {
    public int F;
    public e0_2 K = new e0_2() {
        @Override
        public int c(int position) {
            return 1;
        }
    };

    public GridLayoutManager(int spanCount) {
        super(null, spanCount);
        this.F = spanCount;
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return K.getSpanSize(position);
            }
        });
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.F = getSpanCount();
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        if (spanSizeLookup instanceof e0_2) {
            this.K = (e0_2) spanSizeLookup;
        } else {
            super.setSpanSizeLookup(spanSizeLookup);
        }
    }

    public final void X0(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    public final void l0(int position) {
        scrollToPosition(position);
    }

    @Override
    public final View q(int position) {
        return findViewByPosition(position);
    }

    public final int H0() {
        return findFirstVisibleItemPosition();
    }

    public final int I0() {
        return findLastVisibleItemPosition();
    }

    @Override
    public final void v0(RecyclerView.SmoothScroller smoothScroller) {
        startSmoothScroll(smoothScroller);
    }
}
