/*
 * Immutable value for an account: token, mobile, username, avatar and an optional userId,
 * compared, hashed and printed field by field.
 */
package app.ui;

import app.text.StringUtils;

public final class TvAccount {

    public final String avatar;

    public final String mobile;

    public final String token;

    public final String username;
    public final String userId;

    public TvAccount(String str, String str2, String str3, String str4, String str5) {
        this.token = str;
        this.mobile = str2;
        this.username = str3;
        this.avatar = str4;
        this.userId = str5;
    }

    /**
     * Keeps the first four fields and sets userId to str, which may be null; passing null gives
     * the same account without a userId.
     */
    public static TvAccount copy(TvAccount tvAccount, String str) {
        String str2 = tvAccount.token;
        e4.c_2.i(str2, "token");
        String str3 = tvAccount.mobile;
        e4.c_2.i(str3, "mobile");
        String str4 = tvAccount.username;
        e4.c_2.i(str4, "username");
        String str5 = tvAccount.avatar;
        e4.c_2.i(str5, "avatar");
        return new TvAccount(str2, str3, str4, str5, str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvAccount)) {
            return false;
        }
        TvAccount tvAccount = (TvAccount) obj;
        // All five fields take part, so two accounts that differ only in userId are not equal.
        return e4.c_2.b(this.token, tvAccount.token) && e4.c_2.b(this.mobile, tvAccount.mobile) && e4.c_2.b(this.username, tvAccount.username) && e4.c_2.b(this.avatar, tvAccount.avatar) && e4.c_2.b(this.userId, tvAccount.userId);
    }

    public final int hashCode() {
        // token.hashCode() is called directly, so token must be non-null; only userId is checked
        // for null, and it adds 0 when absent.
        int h = StringUtils.hashStep(this.avatar, StringUtils.hashStep(this.username, StringUtils.hashStep(this.mobile, this.token.hashCode() * 31, 31), 31), 31);
        String str = this.userId;
        return h + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TvAccount(token=");
        sb.append(this.token);
        sb.append(", mobile=");
        sb.append(this.mobile);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", userId=");
        return StringUtils.appendAndFinish(sb, this.userId, ")");
    }
}
