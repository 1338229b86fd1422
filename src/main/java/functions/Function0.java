package functions;

/**
 * Kotlin's Function0 for classes that implement either invoke() or its short name c(); each
 * one hands on to the other, so an implementation overrides exactly one of them.
 */
public interface Function0<R> extends o4.a_2<R> {
    @Override
    default R c() {
        return invoke();
    }
}
