package p4;

/** Kotlin's Lambda base class (kotlin.jvm.internal.Lambda) under its short name; the arity goes to the constructor. */
public abstract class g_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public g_2(int arity) {
        super(arity);
    }
}
