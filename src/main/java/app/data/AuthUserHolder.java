package app.data;

/** The app's shared static helpers (l3.a_2) under the name this package's callers use. */
public class AuthUserHolder extends l3.a_2 {
    private AuthUserHolder() {
        super(0);
    }
}
