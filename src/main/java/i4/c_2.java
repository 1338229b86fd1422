package i4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl (the state of a suspend function) under its short name. Subclasses
 * write invokeSuspend as q(result); Kotlin's coroutine machinery calls the long name.
 */
public abstract class c_2 extends ContinuationImpl implements g4.d_2<Object> {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    /** Resumes the suspend function with result: invokeSuspend. */
    public abstract Object q(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }
}
