package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/** An episode row: the row, its number or play marker, the episode title and the state badge. */
public final class CardViewHolder extends MenuHolder {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView badgeView;

    public CardViewHolder(LinearLayout container, TextView titleView, TextView subtitleView, TextView badgeView) {
        super(container);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }
}
