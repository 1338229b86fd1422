/*
 * Completion callback that receives a Throwable through b() and calls d() on the stored object.
 * Case 0 does so only when the throwable is a CancellationException; any other case_id does so
 * unconditionally.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public final class CancelOnCompletion extends p4.g_2 implements o4.l_2 {
    public final int case_id;
    public final b5.e_2 channelJob;

    public CancelOnCompletion(f5.i_2 call, int i) {
        super(1);
        this.case_id = i;
        this.channelJob = call;
    }

    public final void invoke1(Throwable th) {
        int i = this.case_id;
        b5.e_2 channelJob = this.channelJob;
        switch (i) {
            case 0:
                // A null or non-cancellation throwable falls through, and nothing is done.
                if (th instanceof CancellationException) {
                    ((f5.i_2) channelJob).d();
                    return;
                }
                break;
            default:
                ((f5.i_2) channelJob).d();
                return;
        }
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invoke1((Throwable) obj);
        return unit;
    }
}
