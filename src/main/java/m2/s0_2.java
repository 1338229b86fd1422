package m2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter as the app extends it, under its short names: a is the item count, b an
 * item's id, c its view type (itemCount() is the count again), g creates a holder for the list, f binds one, i is told when a holder
 * is recycled; j turns on stable ids, e announces inserted items, and a_3 announces changed and
 * removed ones to the adapter's observers.
 */
public abstract class s0_2<VH extends q1_2> extends RecyclerView.Adapter<VH> {
    public final t0_2 a_3 = new t0_2(this);

    public abstract int a();

    public long b(int position) {
        return super.getItemId(position);
    }

    public int c(int position) {
        return super.getItemViewType(position);
    }

    public abstract VH g(RecyclerView parent, int viewType);

    public abstract void f(VH holder, int position);

    public void i(VH holder) {
        super.onViewRecycled(holder);
    }

    /** Told of each new current list of the adapter's differ (k0_2); an adapter that keeps state per list overrides it. */
    public void onCurrentListChanged(java.util.List previous, java.util.List current) {
    }

    public final void j() {
        setHasStableIds(true);
    }

    /** The item count (getItemCount). */
    public final int itemCount() {
        return getItemCount();
    }

    public final void e(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /** Redraws every row (notifyDataSetChanged). */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        f(holder, position);
    }

    @Override
    public final void onViewRecycled(VH holder) {
        i(holder);
    }
}
