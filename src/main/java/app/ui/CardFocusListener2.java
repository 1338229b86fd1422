/*
 * Focus listener for one card on a SelectionListPage. On every focus change it redraws the card
 * background and scales the poster. On gaining focus it also records the item's key in the owner's
 * state, writes the item's label into the owner's selection text view and scrolls the whole card
 * into view.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class CardFocusListener2 implements View.OnFocusChangeListener {
    public final LinearLayout card;
    public final SelectionListPage owner;
    public final FrameLayout poster;
    public final JSONObject item;

    public CardFocusListener2(LinearLayout card, SelectionListPage owner, FrameLayout poster, JSONObject item) {
        this.card = card;
        this.owner = owner;
        this.poster = poster;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Highlight the card and, when focused, publish the item as the current selection.
        this.card.setBackground(this.owner.drawables.cardBackground(hasFocus, hasFocus));
        // The poster grows to 1.025 times its size over 170 ms when focused and returns to 1.0
        // when focus leaves.
        this.poster.animate().scaleX(hasFocus ? 1.025F : 1.0F).scaleY(hasFocus ? 1.025F : 1.0F).setDuration(170L).start();
        if (hasFocus) {
            this.owner.state.selectedKey = SelectionListPage.keyOf(this.item);
            TextView selection = this.owner.selectionView;
            // selectionView must exist before any card gains focus. When it is null, e4.c_2.W is
            // called and the throw of null raises a NullPointerException out of the callback.
            if (selection == null) {
                e4.c_2.W("selection");
                throw null;
            }
            selection.setText(ViewFactory.selectionLabel(this.item));
            // The rectangle is in the card's own coordinates, so the whole card is asked to be
            // visible. false means the request is not immediate.
            this.card.requestRectangleOnScreen(new Rect(0, 0, this.card.getWidth(), this.card.getHeight()), false);
        }
    }
}
