package callbacks;

/** A callback for one item: Kotlin's Function1. */
public interface ItemAction<P1, R> extends o4.Function1<P1, R> {
}
