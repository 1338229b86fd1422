package app.ui;

/** Thrown when a timed API request gets no answer in time; callers catch it beside ResponseTimeoutException. */
public class RequestTimeoutException extends ResponseTimeoutException {
}
