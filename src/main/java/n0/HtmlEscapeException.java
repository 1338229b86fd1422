package n0;

/** jsoup's SerializationException (a final class) under the name HtmlEscapeException: escaping text failed. */
public final class HtmlEscapeException extends RuntimeException {
    public HtmlEscapeException(Throwable cause) {
        super(cause);
    }
}
