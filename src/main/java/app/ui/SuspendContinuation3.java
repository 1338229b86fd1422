/*
 * Holds resume state for CatalogRepository.fetchMoreArchive. q records the result it receives and
 * calls that method again with itself.
 */
package app.ui;

import app.lists.ApiUtils;

/** Continuation for {@code Repository.fetchMoreArchive}. */
public final class SuspendContinuation3 extends i4.c_2 {

    public final CatalogRepository owner;

    public Object result;

    public int label;

    public ApiUtils helper;

    public SuspendContinuation3(CatalogRepository owner, g4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the highest bit of label, keeping the lower bits, before re-entering with a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchMoreArchive(null, this);
    }
}
