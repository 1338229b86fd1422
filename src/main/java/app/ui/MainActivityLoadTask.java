/*
 * Opens a catalog listing on the main activity, using the section, tab, sort, order, search text
 * and completion callback captured at construction. For kind 0, filters must be a CatalogFragment:
 * a new CatalogState is built from its current filters and position, with the second field left
 * null. For any other kind, filters is passed on directly as a CatalogState. c() runs load() and
 * returns kotlin.Unit.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

public final class MainActivityLoadTask extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final String section;
    public final Object filters;
    public final String tabName;
    public final o4.a_2 onDone;
    public final String sortBy;
    public final String orderBy;
    public final String searchText;

    public MainActivityLoadTask(MainActivity mainActivity, String section, Object catalogFilters, String tabName, o4.a_2 onDone, String sortBy, String orderBy, String searchText, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
        this.section = section;
        this.filters = catalogFilters;
        this.tabName = tabName;
        this.onDone = onDone;
        this.sortBy = sortBy;
        this.orderBy = orderBy;
        this.searchText = searchText;
    }

    public final void load() {
        Object filters = this.filters;
        switch (this.kind) {
            case 0:
                {
                    // The fragment's state is read when the task runs, not at construction, so
                    // later filter changes are included.
                    CatalogState catalogState = ((CatalogFragment) filters).filterState;
                    CatalogFilters filterSet = catalogState.filters;
                    e4.c_2.i(filterSet, "filters");
                    // Mask 128 sets only bit 7, the eighth parameter after the activity, so the 0L
                    // given there is replaced by that parameter's default, while section through
                    // searchText are used as given.
                    MainActivity.openListing$default(this.activity, this.section, new CatalogState(filterSet, null, catalogState.firstVisible, catalogState.offset, catalogState.focusId), this.tabName, this.onDone, this.sortBy, this.orderBy, this.searchText, 0L, 128);
                    return;
                }
            default:
                MainActivity.openListing$default(this.activity, this.section, (CatalogState) filters, this.tabName, this.onDone, this.sortBy, this.orderBy, this.searchText, 0L, 128);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                load();
                return unit;
            default:
                load();
                return unit;
        }
    }
}
