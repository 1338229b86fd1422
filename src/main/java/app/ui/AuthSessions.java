package app.ui;

/** The stored session read by the download link task: the account of the five stored auth fields (ResponseParser3.createUser), null without a token or mobile. */
public final class AuthSessions {
    private AuthSessions() {
    }

    public static TvAccount fromPrefs(String token, String mobile, String username, String avatar, String userId) {
        return ResponseParser3.createUser(token, mobile, username, avatar, userId);
    }
}
