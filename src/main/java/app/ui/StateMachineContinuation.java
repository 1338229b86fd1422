/*
 * Resumption object for OfflineDownloads.findDetail: q stores the delivered result, sets the sign
 * bit of state, and calls findDetail again with null and itself.
 */
package app.ui;

public final class StateMachineContinuation extends i4.c_2 {
    public String savedText;
    public final OfflineDownloads owner;
    public Object result;
    public int state;

    public StateMachineContinuation(OfflineDownloads offlineDownloads, g4.d_2 continuation) {
        super(continuation);
        this.owner = offlineDownloads;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.findDetail(null, this);
    }
}
