package p4;

/**
 * Kotlin's Lambda base class (kotlin.jvm.internal.Lambda) under its short name; the arity goes
 * to the constructor. The app's function classes are handed around under many names of
 * Kotlin's function types (o4.a_2, o4.Function0, functions.Function1, callbacks.Handler...),
 * so this base carries them all: a subclass implements the one method of its own arity and can
 * be passed under any of the names, while its arity still tells Kotlin which function it is.
 */
@SuppressWarnings("rawtypes")
public abstract class g_2 extends kotlin.jvm.internal.Lambda implements FunctionNames {
    public g_2(int arity) {
        super(arity);
    }
}
