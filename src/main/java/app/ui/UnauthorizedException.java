/*
 * IllegalStateException subtype that always carries the same fixed message.
 */
package app.ui;

public class UnauthorizedException extends IllegalStateException {
    public UnauthorizedException() {
        super("برای تماشا وارد حساب نمایش شوید.");
    }
}
