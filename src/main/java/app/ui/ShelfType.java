package app.ui;

/** Styles of a browse card (MediaShelfCard): a poster in a grid, a featured card, or a shelf tile. */
public enum ShelfType {
    POSTER,
    FEATURED,
    SHELF
}
