package functions;

/** The (success, message) completion callback of a comment submit: Kotlin's Function2. */
public interface DownloadManager<P1, P2, R> extends o4.Function2<P1, P2, R> {
}
