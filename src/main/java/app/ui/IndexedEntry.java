package app.ui;

public final class IndexedEntry implements u.r_2 {
    public final int index;

    public final HomeHeroView value;

    public IndexedEntry(HomeHeroView value, int index) {
        this.index = index;
        this.value = value;
    }
}
