package m2;

import android.view.View;

/**
 * The app's view holder base (RecyclerView.ViewHolder) under its short name: a_3 is the item view
 * and c() the holder's position in its adapter (-1 while it has none).
 */
public abstract class q1_2 extends recycler.RowHolder {
    public final View a_3;

    public q1_2(View itemView) {
        super(itemView);
        this.a_3 = itemView;
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
