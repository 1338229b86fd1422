package app.ui;

/** The stored user read by the login flow: the account of the five stored auth fields (ResponseParser3.createUser), null without a token or mobile. */
public final class AuthUsers {
    private AuthUsers() {
    }

    public static TvAccount of(String token, String mobile, String username, String avatar, String userId) {
        return ResponseParser3.createUser(token, mobile, username, avatar, userId);
    }
}
