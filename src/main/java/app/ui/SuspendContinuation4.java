/*
 * Fields L$0 to L$7, I$0, label and result keep the values and resume point of an
 * OfflineDownloads.addTitleDownload call between its steps.
 */
package app.ui;

// Continuation state of DownloadStore.addTitleDownload.
public final class SuspendContinuation4 extends i4.c_2 {
    public Object L$7;
    public int I$0;
    public Object result;
    public int label;
    public OfflineDownloads L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public String L$5;
    public Object L$6;
    public final OfflineDownloads owner;

    public SuspendContinuation4(OfflineDownloads owner, g4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.addTitleDownload(null, null, null, null, 0, this);
    }
}
