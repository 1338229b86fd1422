package functions;

/** A three-argument callback: Kotlin's Function3. */
public interface AvatarLoader<P1, P2, P3, R> extends o4.Function3<P1, P2, P3, R> {
}
