package i4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under its short name. Subclasses write create as f(value, completion)
 * and invokeSuspend as q(result); Kotlin's coroutine machinery calls the long names, which hand
 * on to them.
 */
public abstract class h_2 extends SuspendLambda implements g4.d_2<Object> {
    /** The coroutine's context (getContext()), null while there is no completion. */
    public final g4.j_2 r_3;

    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
        this.r_3 = completion != null ? g4.j_2.of(completion.getContext()) : null;
    }

    /** The body of the coroutine: invokeSuspend. */
    public abstract Object q(Object result);

    /** A fresh copy of this coroutine for receiver value and completion: create. */
    public g4.d_2 f(Object value, g4.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return f(value, g4.d_2.of((Continuation<Object>) completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }
}
