package com.bridador.mobile;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CollectionPageView;

/**
 * The layout manager of a collection page's list (CollectionPage.show): a grid of the page's
 * column count that, after every layout, brings the hero's parallax and the toolbar in line with
 * where the list now stands (CollectionPageView.updateToolbar).
 */
public final class CollectionPage$show$1 extends m2.GridLayoutManager {
    public final CollectionPageView page;

    public CollectionPage$show$1(CollectionPageView page) {
        super(page.columnCount);
        this.page = page;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        page.updateToolbar();
    }
}
