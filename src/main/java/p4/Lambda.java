package p4;

/** Kotlin's Lambda base class under this package's long name. */
public abstract class Lambda extends g_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
