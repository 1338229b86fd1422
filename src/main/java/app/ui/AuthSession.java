package app.ui;

import android.content.Context;

/**
 * The signed-in identity (user id, mobile and username) that the app publishes for analytics and
 * list sharing. EMPTY stands for no account.
 */
public class AuthSession extends AnalyticsIdentity {
    public static final AuthSession EMPTY = new AuthSession(null, "", "");

    /** Name of the active viewing profile, "" when none is stored or the session was built from an account. */
    public final String profileName;

    public AuthSession(String userId, String mobile, String username) {
        super(userId, mobile, username);
        this.profileName = "";
    }

    /** The session stored on this device; reading it also republishes AuthPrefs.authState. */
    public AuthSession(Context context) {
        this(new AuthPrefs(context));
    }

    private AuthSession(AuthPrefs prefs) {
        this(prefs.loadAuth(), prefs.getProfileName());
    }

    private AuthSession(TvAccount account, String profileName) {
        super(account != null ? account.userId : null, account != null ? account.mobile : "", account != null ? account.username : "");
        this.profileName = profileName;
    }

    /** The name others see: the active profile's name, else the username, else the mobile number. */
    public final String displayName() {
        if (!profileName.trim().isEmpty()) return profileName.trim();
        if (!username.trim().isEmpty()) return username.trim();
        return mobile;
    }
}
