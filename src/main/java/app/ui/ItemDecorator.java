package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the item offsets of a collection page's grid (kind 0) in step with its spans:
 * invalidate() has the grid measure its item decorations again.
 */
public final class ItemDecorator {
    public final int kind;
    public final CollectionPageView owner;

    public ItemDecorator(int kind, CollectionPageView owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void invalidate() {
        RecyclerView grid = owner.grid;
        if (grid != null) {
            grid.invalidateItemDecorations();
        }
    }
}
