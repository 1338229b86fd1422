/*
 * Click handler for a card built from a JSON item. Depending on the flag fixed at construction, a
 * click either goes to w4.y_2.T with the host and card, or hands the item to onOpen through b.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

public final class CardClickListener implements View.OnClickListener {
    public final boolean flag;
    public final UiFactory host;
    public final LinearLayout card;
    public final o4.l_2 onOpen;
    public final JSONObject item;

    public CardClickListener(boolean flag, UiFactory host, LinearLayout card, o4.l_2 onOpen, JSONObject item) {
        this.flag = flag;
        this.host = host;
        this.card = card;
        this.onOpen = onOpen;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UiFactory host = this.host;
        e4.c_2.i(host, "this$0");
        LinearLayout card = this.card;
        e4.c_2.i(card, "$card");
        o4.l_2 onOpen = this.onOpen;
        e4.c_2.i(onOpen, "$onOpen");
        JSONObject item = this.item;
        e4.c_2.i(item, "$item");
        // The flag is fixed when the listener is built, so the same card always takes the same
        // branch. The item is not used on the true branch.
        if (this.flag) {
            w4.y_2.T(host, card);
        } else {
            onOpen.b(item);
        }
    }
}
