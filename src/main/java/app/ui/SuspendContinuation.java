/*
 * Keeps the suspended state of CatalogRepository.fetchArchive. On resume it records the result and
 * calls fetchArchive again with itself as the continuation.
 */
package app.ui;

import app.lists.ApiUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ApiUtils dataResult;
    public Object result;
    /**
     * On resume its sign bit is set, and the lower bits keep the saved state number.
     */
    public int label;
    public final CatalogRepository owner;

    public SuspendContinuation(CatalogRepository catalogRepository, Continuation continuation) {
        super(continuation);
        this.owner = catalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchArchive(null, null, this);
    }
}
