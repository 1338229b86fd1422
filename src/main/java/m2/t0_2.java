/*
 * Passes range changes and removals straight to the adapter it was built with. d hands its payload
 * on unchanged, so a non-null payload reaches the adapter's partial-bind path instead of a full
 * rebind.
 */
package m2;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter's observers (RecyclerView.AdapterDataObservable): d announces changed items, f removed ones. */
public final class t0_2 {
    public final RecyclerView.Adapter<?> adapter;

    public t0_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public final void d(int positionStart, int itemCount, Object payload) {
        this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public final void f(int positionStart, int itemCount) {
        this.adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
