package app.ui;

/**
 * The app-wide authentication snapshot kept in AuthPrefs.authState. Every published value is also
 * an AuthSession, so the analytics task can read it as one.
 */
public class AuthState extends AuthSession {
    public static final AuthState SIGNED_OUT = new AuthState(null, "", "");

    public AuthState(String userId, String mobile, String username) {
        super(userId, mobile, username);
    }

    /** The snapshot of a stored account; SIGNED_OUT for none. */
    public static AuthState of(TvAccount account) {
        return l3.a_2.d(account);
    }
}
