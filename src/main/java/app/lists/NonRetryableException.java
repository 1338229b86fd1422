package app.lists;

import java.io.IOException;

/** A load failure that retrying cannot mend; the retry policy gives up on it at once. */
public class NonRetryableException extends IOException {
    public NonRetryableException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
