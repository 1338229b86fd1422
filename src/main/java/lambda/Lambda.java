package lambda;

/** Kotlin's Lambda base class under this package's name. */
public abstract class Lambda extends p4.g_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
