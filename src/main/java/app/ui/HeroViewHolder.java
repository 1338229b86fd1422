package app.ui;

import android.widget.FrameLayout;

/** A card of a collection page's list (FrameLayoutHolder) under the name its adapter uses. */
public class HeroViewHolder extends FrameLayoutHolder {
    public HeroViewHolder(FrameLayout card) {
        super(card);
    }
}
