/*
 * Dispatches on a case index fixed at construction. Case 0 takes a clicked collection JSON object.
 * It saves the owner's scroll position, stores the collection's key as the focus id in the owner's
 * filter state, and passes the collection and that state to the owner's filter source. Any other
 * index takes filters and applies them to the owner. Both cases return Unit.
 */
package app.ui;

import org.json.JSONObject;

public final class CollectionActionHandler extends p4.g_2 implements o4.l_2 {
    public final int getCaseIndex;
    public final CatalogFragment getOwner;

    public CollectionActionHandler(CatalogFragment owner, int caseIndex) {
        super(1);
        this.getCaseIndex = caseIndex;
        this.getOwner = owner;
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int caseIndex = this.getCaseIndex;
        CatalogFragment owner = this.getOwner;
        switch (caseIndex) {
            case 0:
                JSONObject collection = (JSONObject) obj;
                e4.c_2.i(collection, "clicked");
                owner.saveScrollPosition();
                String focusId = CatalogFragment.itemKey(owner, collection);
                CatalogState catalogState = owner.filterState;
                catalogState.focusId = focusId;
                owner.filterSource.invoke(collection, catalogState);
                return unit;
            default:
                CatalogFilters catalogFilter = (CatalogFilters) obj;
                e4.c_2.i(catalogFilter, "it");
                owner.applyFilters(catalogFilter);
                return unit;
        }
    }
}
