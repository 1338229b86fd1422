package app.ui;

import android.view.View;

/**
 * Brings the collections grid back to an anchored collection once a layout has run, by kind: 0
 * (the search panel laid out) scrolls the anchor under the panel and waits for the grid; 1 (the
 * grid laid out) focuses the anchored card. Each listener runs once.
 */
public final class AnchorLayoutListener implements View.OnLayoutChangeListener {
    public final CollectionsScreen screen;
    public final int anchorIndex;
    public final int kind;

    public AnchorLayoutListener(CollectionsScreen screen, int anchorIndex, int kind) {
        this.screen = screen;
        this.anchorIndex = anchorIndex;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        CollectionsScreen screen = this.screen;
        switch (this.kind) {
            case 0:
                if (screen.suspended) {
                    return;
                }
                screen.layoutManager.X0(this.anchorIndex + 2, screen.getSearchPanelBottom());
                screen.gridView.addOnLayoutChangeListener(new AnchorLayoutListener(screen, this.anchorIndex, 1));
                return;
            default:
                CollectionsScreen.focusCard(screen, this.anchorIndex + 2);
                return;
        }
    }
}
