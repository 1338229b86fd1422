/*
 * Pairs a shortcut card layout with the TextView that shows its value, compared by both views.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class Shortcut {
    public final TextView value;
    public final LinearLayout card;

    public Shortcut(TextView textView, LinearLayout linearLayout) {
        this.value = textView;
        this.card = linearLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shortcut)) {
            return false;
        }
        Shortcut shortcut = (Shortcut) obj;
        if (!e4.c_2.b(this.value, shortcut.value)) {
            return false;
        }
        return e4.c_2.b(this.card, shortcut.card);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashCode needs value and card to be non-null. The hash
        // is card's hash plus 31 times value's hash.
        return this.card.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Shortcut(value=" + this.value + ", card=" + this.card + ")";
    }
}
