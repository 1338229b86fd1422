package recycler;

import android.view.View;

/** A row's view holder (RecyclerView.ViewHolder) under the name a list screen holds it by; m2.q1_2 names its short members. */
public abstract class RowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
