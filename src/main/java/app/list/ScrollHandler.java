package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CatalogFragment;

/**
 * A catalog grid's scroll listener, by kind: 2 (and any other kind) slides the header with the
 * grid and starts the next page near the end.
 */
public final class ScrollHandler extends m2.e1_2 {
    public final int kind;
    public final CatalogFragment screen;

    public ScrollHandler(int kind, CatalogFragment screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            default:
                this.screen.updateHeaderTranslation();
                this.screen.loadMoreIfNeeded();
                return;
        }
    }
}
