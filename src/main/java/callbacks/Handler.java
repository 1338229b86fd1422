package callbacks;

/** A one-argument handler: Kotlin's Function1, also called as accept(x) and select(x). */
public interface Handler<P1, R> extends o4.Function1<P1, R> {
    default R select(P1 p1) {
        return invoke(p1);
    }
}
