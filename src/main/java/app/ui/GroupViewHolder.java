/*
 * Passes the view group to m2.q1_2 and adds no behaviour.
 */
package app.ui;

import android.view.ViewGroup;

public final class GroupViewHolder extends m2.q1_2 {
    public GroupViewHolder(ViewGroup v) {
        super(v);
    }
}
