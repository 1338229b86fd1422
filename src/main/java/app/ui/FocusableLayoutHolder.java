package app.ui;

import android.widget.FrameLayout;

public final class FocusableLayoutHolder extends m2.q1_2 {
    public final PersonCard contentView;

    public FocusableLayoutHolder(ItemAdapter itemAdapter, FrameLayout frameLayout) {
        super(frameLayout);
        // Casts the adapter source to SearchResultsScreen, so any other source type throws
        // ClassCastException.
        PersonCard artistCard = new PersonCard(((SearchResultsScreen) itemAdapter.source).hostActivity, true);
        this.contentView = artistCard;
        // -1 is MATCH_PARENT for both dimensions, so the card fills the holder frame.
        frameLayout.addView(artistCard, new FrameLayout.LayoutParams(-1, -1));
        artistCard.setFocused(new FocusCallback((SearchResultsScreen) itemAdapter.source, 0));
    }
}
