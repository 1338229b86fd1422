package app.ui;

/**
 * An error answer of the app's API: the HTTP status as stateCode, the server's retry_after seconds
 * as stateDetail (also read as retryAfter) and its message.
 */
public class ApiException extends StateCodeException {
    public final int retryAfter;

    public ApiException(int stateCode, int retryAfter, String message) {
        super(stateCode, retryAfter, message);
        this.retryAfter = retryAfter;
    }
}
