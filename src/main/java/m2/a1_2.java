package m2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager (RecyclerView.LayoutManager) as the app calls it: q(position) finds the view
 * laid out for a position, v0 starts a smooth scroll; z(view) is a child's top including its
 * decoration and E(view) its layout position. The app's layout managers (m2.LinearLayoutManager,
 * m2.GridLayoutManager) implement it.
 */
public interface a1_2 {
    View q(int position);

    void v0(RecyclerView.SmoothScroller smoothScroller);

    static int z(View child) {
        return LinearLayoutManager.DECORATIONS.getDecoratedTop(child);
    }

    static int E(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }
}
