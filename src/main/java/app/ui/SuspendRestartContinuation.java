/*
 * Holds the resume state of CatalogRepository.fetchArchiveByParams as a coroutine continuation:
 * label and state keep its progress between suspensions.
 */
package app.ui;

import app.lists.ApiUtils;

public final class SuspendRestartContinuation extends i4.c_2 {
    public Object result;

    public int label;
    public ApiUtils state;

    public final CatalogRepository owner;

    public SuspendRestartContinuation(CatalogRepository repository, g4.d_2 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object q(Object obj) {
        // The resumed value is kept and the top bit of label is set before the method is
        // re-entered with this continuation.
        result = obj;
        label |= Integer.MIN_VALUE;
        // The other arguments are passed as null; the method gets its progress from this object.
        return owner.fetchArchiveByParams(null, null, null, null, this);
    }
}
