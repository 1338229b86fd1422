package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl (the state of a suspend function) under this package's name. */
public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }
}
