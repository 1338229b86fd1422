package lambda;

/** Kotlin's Lambda base class under this package's name. */
public abstract class Lambda<R> extends p4.g_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
