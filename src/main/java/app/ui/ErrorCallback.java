/*
 * Reacts to a catalog load failure. If the exception message passes a test against a fixed text,
 * the fragment's filter session is cleared. Then showLoading is called with whether a retry is
 * possible.
 */
package app.ui;

public final class ErrorCallback extends p4.Lambda implements o4.Function0 {
    public final Exception error;
    public final CatalogFragment owner;
    public final boolean retryable;

    public ErrorCallback(Exception error, CatalogFragment catalogFragment, boolean retryable) {
        super(0);
        this.error = error;
        this.owner = catalogFragment;
        this.retryable = retryable;
    }

    @Override // o4.Function0
    public final Object invoke() {
        String message = this.error.getMessage();
        if (message != null && v4.StringsKt.f0(message, "\u0646\u0634\u0633\u062a", false)) {
            this.owner.filterState.session = null;
        }
        CatalogFragment catalogFragment = this.owner;
        boolean canRetry = false;
        // A retry needs both the retryable flag and a surviving session, so an error that just
        // cleared the session always gives false.
        if (this.retryable && catalogFragment.filterState.session != null) {
            canRetry = true;
        }
        catalogFragment.showLoading(canRetry);
        return kotlin.Unit.INSTANCE;
    }
}
