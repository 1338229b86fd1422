package coroutines;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda (create, invoke, invokeSuspend) for Java subclasses, under this package's name. */
public abstract class SuspendLambda extends i4.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
