/*
 * IOException carrying one fixed, non-English user message, passed to the superclass by its only
 * constructor.
 */
package app.ui;

import java.io.IOException;

public class ResponseTimeoutException extends IOException {
    public ResponseTimeoutException() {
        super("مهلت دریافت پاسخ تمام شد. دوباره تلاش کنید.");
    }
}
