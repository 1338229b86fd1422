/*
 * Holds the suspension state of CatalogRepository.loadCatalog. invokeSuspend records the resumed
 * result, sets the sign bit of label and re-enters loadCatalog on the same repository with this
 * object. The saved fields carry local values across each suspension.
 */
package app.ui;

import java.util.List;

public final class ResumableState extends i4.ContinuationImpl {
    public Object result;
    public int label;
    // Values kept across suspension points.
    public CatalogRepository savedRepository;
    public String savedText;
    public CatalogFilters savedQuery;
    public String savedTitle;
    public List savedList;
    public String savedCursor;
    public int savedCount;
    public final CatalogRepository outer;

    public ResumableState(CatalogRepository catalogRepository, g4.Continuation continuation) {
        super(continuation);
        this.outer = catalogRepository;
    }

    @Override // i4.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bit is set on top of the existing label value, so the lower bits that label already
        // holds are kept.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadCatalog(null, null, null, 0, null, null, this);
    }
}
