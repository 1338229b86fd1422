package b4;

import android.widget.LinearLayout;
import android.widget.TextView;

/** One account screen card as createStatCard builds it: the card and its value line. */
public final class StatCard {
    public final TextView value;
    public final LinearLayout card;

    public StatCard(TextView value, LinearLayout card) {
        this.value = value;
        this.card = card;
    }
}
