/*
 * Holds mutable query settings: a new CollectionTitleFilters store, a null tag, state set to true
 * and version starting at zero.
 */
package app.ui;

public final class QueryState {
    public CollectionTitleFilters store;
    public boolean state;
    public String tag;
    public int version;

    public QueryState() {
        CollectionTitleFilters collectionTitleFilters = new CollectionTitleFilters();
        this.tag = null;
        this.store = collectionTitleFilters;
        this.state = true;
        this.version = 0;
    }
}
