package i4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin's SuspendLambda (the body of a suspending lambda: create, invoke and invokeSuspend) for
 * Java subclasses. Kotlin's own class fixes its function type's result to Object, which a Java
 * subclass naming a plain Function2 cannot share; this one leaves it open and is otherwise the
 * same to Kotlin's coroutine machinery. Like p4.g_2, it carries every name of Kotlin's function
 * types (p4.FunctionNames).
 */
@SuppressWarnings("rawtypes")
public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase, SuspendFunction, p4.FunctionNames {
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }
}
