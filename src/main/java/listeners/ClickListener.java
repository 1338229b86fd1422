package listeners;

import android.view.View;

import app.ui.CollectionCardView;
import app.ui.MediaCardView;
import app.ui.MediaShelfCard;

/**
 * Opens a card's item when the card is clicked: kind 5 a shelf card, kind 7 a collection card and
 * any other kind (11) a title card. A card with no item or no callback ignores the click.
 */
public class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object card;

    public ClickListener(int kind, Object card) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                MediaShelfCard shelfCard = (MediaShelfCard) card;
                if (shelfCard.item != null && shelfCard.clickListener != null) {
                    shelfCard.clickListener.b(shelfCard.item);
                }
                return;
            }
            case 7: {
                CollectionCardView collectionCard = (CollectionCardView) card;
                if (collectionCard.item != null && collectionCard.listener != null) {
                    collectionCard.listener.b(collectionCard.item);
                }
                return;
            }
            default: {
                MediaCardView titleCard = (MediaCardView) card;
                if (titleCard.item != null && titleCard.onOpen != null) {
                    titleCard.onOpen.b(titleCard.item);
                }
                return;
            }
        }
    }
}
