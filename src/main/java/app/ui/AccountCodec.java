package app.ui;

/** The stored account read back by the user-list tasks: the account of the five stored auth fields (ResponseParser3.createUser), null without a token or mobile. */
public final class AccountCodec {
    private AccountCodec() {
    }

    public static TvAccount decode(String token, String mobile, String username, String avatar, String userId) {
        return ResponseParser3.createUser(token, mobile, username, avatar, userId);
    }
}
