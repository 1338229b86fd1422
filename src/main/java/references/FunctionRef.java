package references;

/** Kotlin's bound function reference base under this package's name. */
public abstract class FunctionRef extends p4.f_2 {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature);
    }
}
