package p4;

/**
 * Kotlin's bound function reference base (kotlin.jvm.internal.FunctionReferenceImpl) under its
 * short name; r is the bound receiver. Like p4.g_2, it carries every name of Kotlin's function
 * types (FunctionNames).
 */
public abstract class f_2 extends kotlin.jvm.internal.FunctionReferenceImpl implements FunctionNames {
    public final Object r;

    public f_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.r = receiver;
    }
}
