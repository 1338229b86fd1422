package w4;

import kotlinx.coroutines.CancellableContinuation;

/** kotlinx's CancellableContinuationImpl under its short name: hands each call on to continuation. */
public final class j_2 implements i_2 {
    public final CancellableContinuation continuation;

    public j_2(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public boolean a() {
        return continuation.isActive();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void l(Object result) {
        continuation.resumeWith(result);
    }
}
