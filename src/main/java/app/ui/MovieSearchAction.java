/*
 * Turns the drawer's query text into a navigation request sent through owner.callbacks. Kind 0
 * opens "movies" filtered by that text, and kind 1 opens "search" with it and owner.lastUpdated.
 */
package app.ui;

/** Search actions of SearchDrawerView, chosen by kind. */
public final class MovieSearchAction extends p4.g_2 implements o4.Function0 {

    public final int kind;

    public final SearchDrawerView owner;

    public MovieSearchAction(SearchDrawerView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final void dispatchAction() {
        int kind = this.kind;
        SearchDrawerView owner = this.owner;
        switch (kind) {
            case 0:
                // Mask 1022 keeps the typed text as search and sets every other filter to its
                // default, including sort "newest" and rating 0.0 to 10.0.
                owner.callbacks.b(new DrawerDestination("movies", new CatalogFilters(owner.timedTextQuery.getText().toString(), null, null, false, false, 0.0d, 1022), null, null, 0L, 28));
                return;
            default:
                owner.callbacks.b(new DrawerDestination("search", new CatalogFilters(owner.timedTextQuery.getText().toString(), null, null, false, false, 0.0d, 1022), null, null, owner.lastUpdated, 12));
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatchAction();
                return u;
            case 1:
                dispatchAction();
                return u;
            // Kinds other than 0 and 1 dispatch nothing and return a new ApiClient for
            // owner.activity instead of kotlin.Unit.
            default:
                return new ApiClient(owner.activity);
        }
    }
}
