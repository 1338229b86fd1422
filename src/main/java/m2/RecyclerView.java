package m2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * androidx's RecyclerView as the app calls it: G finds the holder at an adapter position, J a
 * child's adapter position, h / i add a decoration / scroll listener, e0 scrolls to a position,
 * f0 swaps the adapter, W suppresses layout and P marks the decorations' insets stale. I is whether
 * it is attached to a window, F its decorations and D its layout manager, as the app's layout
 * managers name it. A fling listener of the app's kind (c1_2) is told which list it serves.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public boolean I;
    public final ArrayList<ItemDecoration> F = new ArrayList<>();
    public recycler.ViewHolderUtil D;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final q1_2 G(int position) {
        return (q1_2) findViewHolderForAdapterPosition(position);
    }

    public static int J(View child) {
        return ((LayoutParams) child.getLayoutParams()).getAbsoluteAdapterPosition();
    }

    public final void h(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public final void i(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    public final void e0(int position) {
        scrollToPosition(position);
    }

    public final void f0(Adapter adapter, boolean removeAndRecycleExistingViews) {
        swapAdapter(adapter, removeAndRecycleExistingViews);
    }

    public final void W(boolean suppress) {
        suppressLayout(suppress);
    }

    public final void P() {
        invalidateItemDecorations();
    }

    @Override
    public void addItemDecoration(ItemDecoration decoration, int index) {
        super.addItemDecoration(decoration, index);
        if (index < 0) {
            this.F.add(decoration);
        } else {
            this.F.add(index, decoration);
        }
    }

    @Override
    public void removeItemDecoration(ItemDecoration decoration) {
        super.removeItemDecoration(decoration);
        this.F.remove(decoration);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        this.D = layout instanceof recycler.ViewHolderUtil ? (recycler.ViewHolderUtil) layout : null;
    }

    @Override
    public void setOnFlingListener(OnFlingListener listener) {
        super.setOnFlingListener(listener);
        if (listener instanceof c1_2) {
            ((c1_2) listener).a = this;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.I = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        this.I = false;
        super.onDetachedFromWindow();
    }
}
