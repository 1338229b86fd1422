package o4;

/** The suspending fetch function handed to a profile verification: Kotlin's Function2. */
public interface DownloadManager<P1, P2, R> extends Function2<P1, P2, R> {
}
