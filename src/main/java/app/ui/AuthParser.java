package app.ui;

/** The stored account read by the navigation drawer: the account of the five stored auth fields (ResponseParser3.createUser), null without a token or mobile. */
public final class AuthParser {
    private AuthParser() {
    }

    public static TvAccount create(String token, String mobile, String username, String avatar, String userId) {
        return ResponseParser3.createUser(token, mobile, username, avatar, userId);
    }
}
