package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter as the app's adapters extend it: holders are created for the RecyclerView
 * itself, init() turns on stable ids, a() is the item count, and observable notifies the
 * adapter's observers.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The adapter itself, whose notify calls reach its data observers. */
    public final RecyclerView.Adapter<VH> observable = this;

    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Items keep their ids across changes (getItemId). */
    public final void init() {
        setHasStableIds(true);
    }

    public final int a() {
        return getItemCount();
    }
}
