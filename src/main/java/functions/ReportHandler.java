package functions;

/** The report callback of a comment: Kotlin's Function2. */
public interface ReportHandler<P1, P2, R> extends o4.Function2<P1, P2, R> {
}
