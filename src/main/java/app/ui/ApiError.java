package app.ui;

/** A rate-limit or validation answer of the API: the server's message and how many seconds to wait before retrying. */
public final class ApiError {
    public final String message;
    public final int retryAfter;

    public ApiError(String message, int retryAfter) {
        this.message = message;
        this.retryAfter = retryAfter;
    }
}
