package app.ui;

/** TlsSupport under the name the themed activities use to hand the application context to the network layer. */
public final class AppContextHolder extends TlsSupport {
    private AppContextHolder() {
    }
}
