/*
 * Immutable pair of a CarouselView and its int index, implementing u.r_2.
 */
package app.ui;

public final class IndexedEntry implements u.r_2 {
    public final int index;

    public final CarouselView value;

    public IndexedEntry(CarouselView value, int index) {
        this.index = index;
        this.value = value;
    }
}
