/*
 * Keeps the state of OfflineDownloads.refreshTitleDownload between suspensions. label and the
 * source and value fields hold data across suspension points, and invokeSuspend stores the resumed
 * result and calls the same method again with this continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public OfflineDownloads firstSource;
    public OfflineEntry secondSource;
    public Object firstValue;
    public Object secondValue;
    public OfflineTitle thirdSource;
    public Object result;
    public final OfflineDownloads owner;

    public ResumeContinuation(OfflineDownloads downloadStore, Continuation continuation) {
        super(continuation);
        this.owner = downloadStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so refreshTitleDownload, when it receives this same
        // continuation, can tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshTitleDownload(null, null, null, this);
    }
}
