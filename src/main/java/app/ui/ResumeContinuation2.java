/*
 * Holds the state of a suspended findDownloadItem call. invokeSuspend stores the result, sets the
 * sign bit of label to mark a resume, and re-enters findDownloadItem with null arguments and this
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public String tag;
    public final OfflineDownloads owner;
    public Object result;
    public int label;
    public String name;

    public ResumeContinuation2(OfflineDownloads downloadStore, Continuation continuation) {
        super(continuation);
        this.owner = downloadStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findDownloadItem(null, null, this);
    }
}
