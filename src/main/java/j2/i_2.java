package j2;

import android.view.View;

import app.ui.Card;
import app.ui.ChapterPickerDialog;
import app.ui.PosterGalleryPanel;
import app.ui.SearchDrawerView;

/**
 * Click listener whose kind picks the action and the type of target. Kind 10 clears the query of
 * a SearchDrawerView and keeps the field focused; kind 12 opens the item bound to a Card; kind 14
 * closes the ChapterPickerDialog; kind 15 opens the preview of the poster the PosterGalleryPanel
 * shows as focused.
 */
public final class i_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 10: {
                SearchDrawerView search = (SearchDrawerView) this.target;
                search.timedTextQuery.setText("");
                search.timedTextQuery.requestFocus();
                return;
            }
            case 12: {
                Card card = (Card) this.target;
                // A card without an item or an open action does nothing.
                if (card.item != null && card.open != null) {
                    card.open.b(card.item);
                }
                return;
            }
            case 14:
                ((ChapterPickerDialog) this.target).dismiss();
                return;
            default: {
                PosterGalleryPanel panel = (PosterGalleryPanel) this.target;
                if (panel.item != null) {
                    panel.showPreviewDialog(panel.item);
                }
                return;
            }
        }
    }
}
