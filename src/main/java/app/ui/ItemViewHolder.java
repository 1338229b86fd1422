/*
 * Passes the view to the superclass constructor and keeps its own reference in itemView.
 */
package app.ui;

import android.view.View;

public final class ItemViewHolder extends m2.q1_2 {
    public final View itemView;

    public ItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
