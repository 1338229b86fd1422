package m2;

import androidx.recyclerview.widget.RecyclerView;

/** The app's adapter base (recycler.RecyclerAdapter) under the name this package uses. */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends recycler.RecyclerAdapter<VH> {
}
