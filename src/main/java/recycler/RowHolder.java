package recycler;

import android.view.View;

/** A row's view holder (recycler.ViewHolder) under the name a list screen holds it by. */
public abstract class RowHolder extends ViewHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
