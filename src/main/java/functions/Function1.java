package functions;

/**
 * Kotlin's Function1 for classes that implement either invoke(x) or its short name b(x); each
 * one hands on to the other, so an implementation overrides exactly one of them.
 */
public interface Function1<P1, R> extends o4.l_2<P1, R> {
    @Override
    default R b(P1 p1) {
        return invoke(p1);
    }
}
