package i4;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl under this package's long name. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
