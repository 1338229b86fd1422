package m2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear list's layout manager as the app builds and calls it: built from an orientation alone
 * (the real constructor's context is unused), with X0 scrollToPositionWithOffset, l0
 * scrollToPosition, q findViewByPosition, H0 / I0 the first / last visible position and v0
 * startSmoothScroll. It is androidx's grid layout with one span, which lays items out as
 * LinearLayoutManager does, so that the app's grids (m2.GridLayoutManager) can be held as one.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.GridLayoutManager implements recycler.ViewHolderUtil, scrolling.ViewHolderUtil {
    /** Answers decoration questions about a child (getDecoratedTop), which need no state of their own. */
    static final LinearLayoutManager DECORATIONS = new LinearLayoutManager(VERTICAL);

    public LinearLayoutManager(int orientation) {
        super(null, 1, orientation, false);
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
