/*
 * Holds a RecyclerView with the screen that owns it. The chosen constructor sets mode to 0 for a
 * CollectionPageView owner and to 1 for a CollectionsScreen, so owner's type is read from mode.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import m2.c1_2;

public final class RecyclerRowBinder extends c1_2 {
    public final Object owner;
    public final RecyclerView recyclerView;
    public final int mode;

    public RecyclerRowBinder(CollectionPageView collectionPageView, RecyclerView recyclerView) {
        this.mode = 0;
        this.owner = collectionPageView;
        this.recyclerView = recyclerView;
    }

    public RecyclerRowBinder(RecyclerView recyclerView, CollectionsScreen collectionsScreen) {
        this.mode = 1;
        this.recyclerView = recyclerView;
        this.owner = collectionsScreen;
    }
}
