/*
 * Holds one home row's view inside a FrameLayout for RowListAdapter. unbind tears the row down: it
 * saves a nested RecyclerView's layout state into the adapter's rowsByKey under the row key and
 * calls the row's release callback. Unless asked to keep the view, it also hands the view to
 * g4.f_2.k and empties the container.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RowViewHolder extends m2.q1_2 {
    public static final int $stable = 0;
    public final RowListAdapter adapter;
    public final FrameLayout container;
    public HomeRow pendingRow;

    public RowViewHolder(RowListAdapter rowListAdapter, FrameLayout frameLayout) {
        super(frameLayout);
        this.adapter = rowListAdapter;
        this.container = frameLayout;
    }

    /**
     * When z4 is true, the child stays in the container. pendingRow is cleared in both cases, so a
     * second call does nothing more than remove views.
     */
    public final void unbind(boolean z4) {
        HomeRow rowVar = this.pendingRow;
        ViewGroup view = this.container;
        if (rowVar != null && view.getChildCount() > 0) {
            View child = view.getChildAt(0);
            Intrinsics.checkNotNull(child);
            int scrollIdle = RowListAdapter.SCROLL_IDLE;
            RowListAdapter rowListAdapter = this.adapter;
            RecyclerView recyclerView = RowListAdapter.findRecyclerView(child);
            if (recyclerView != null) {
                // Remember the nested list's scroll state for this row.
                Map rowsByKey = rowListAdapter.rowsByKey;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // A list with no layout manager stores null under the key.
                Parcelable parcelable = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                rowsByKey.put(rowVar.key, parcelable);
            }
            rowVar.release.b(child);
            if (!z4) {
                g4.f_2.k(rowListAdapter.activity, child);
            }
        }
        if (!z4) {
            view.removeAllViews();
        }
        this.pendingRow = null;
    }
}
