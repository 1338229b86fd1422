package p4;

/** Kotlin's Lambda base class under this package's long name. */
public abstract class Lambda<R> extends g_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
