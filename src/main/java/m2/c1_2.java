package m2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.OnFlingListener;

/**
 * A fling listener that pages a row one item at a time: a fast enough fling moves from the item
 * nearest the centre to its neighbour in the fling's direction; the row's scroll listener then
 * centres it. a is the list it serves (set by m2.RecyclerView.setOnFlingListener).
 */
public class c1_2 extends OnFlingListener {
    public RecyclerView a;

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView list = this.a;
        LayoutManager layoutManager = list != null ? list.getLayoutManager() : null;
        if (layoutManager == null || list.getChildCount() == 0 || list.getAdapter() == null) {
            return false;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        if (Math.abs(velocity) < list.getMinFlingVelocity()) {
            return false;
        }
        int center = horizontal ? list.getWidth() / 2 : list.getHeight() / 2;
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        int position = RecyclerView.J(closest);
        if (position == -1) {
            return false;
        }
        // A right-to-left row lays its items out from the right, so a rightward scroll goes back.
        boolean forward = velocity > 0;
        if (horizontal && layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            forward = !forward;
        }
        int target = Math.max(0, Math.min(list.getAdapter().getItemCount() - 1, forward ? position + 1 : position - 1));
        list.smoothScrollToPosition(target);
        return true;
    }
}
