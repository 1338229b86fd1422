package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.auth.AuthUserHolder;

/** SharedPreferences store for the signed-in account and the selected profile gate (`auth_profile_*`). */
public class AuthPrefs {

    /** The app-wide authentication snapshot, republished whenever the stored account is read or written. */
    public static volatile AuthState authState;

    /**
     * Every account read and write below locks on this object, so the five auth keys and authState
     * change together.
     */
    public final SharedPreferences prefs;

    public AuthPrefs(Context context) {
        prefs = context.getSharedPreferences("bridador", Context.MODE_PRIVATE);
    }

    /** Reads the stored account and publishes it as [authState]. */
    public TvAccount loadAuth() {
        // Reading and publishing under the same lock as saveAuth and clearSession keeps authState
        // from reflecting a half-written account.
        synchronized (prefs) {
            TvAccount loaded = ResponseParser3.createUser(
                prefs.getString("auth_token", null),
                prefs.getString("auth_mobile", null),
                prefs.getString("auth_username", null),
                prefs.getString("auth_avatar", null),
                prefs.getString("auth_user_id", null));
            authState = AuthUserHolder.of(loaded);
            return loaded;
        }
    }

    /** Clears the stored account and profile gate, unless a different token than [expectedToken] is stored. */
    public void clearSession(String expectedToken) {
        synchronized (prefs) {
            // A null expectedToken skips the token check and always clears. Otherwise a newer
            // session's token is left untouched.
            if (expectedToken != null && !e4.c_2.b(prefs.getString("auth_token", null), expectedToken)) {
                return;
            }
            // Profile keys go into the same editor, so the account and the profile gate disappear
            // in one apply().
            removeProfileKeys(prefs.edit()
                .remove("auth_token")
                .remove("auth_mobile")
                .remove("auth_username")
                .remove("auth_avatar")
                .remove("auth_user_id")).apply();
            // Published directly rather than reloaded. apply() updates the in-memory prefs at once
            // and writes to disk later.
            authState = AuthState.SIGNED_OUT;
        }
    }

    /** Stores the account; a missing user id is kept from the stored one when the token is unchanged. */
    public void saveAuth(TvAccount account) {
        synchronized (prefs) {
            boolean sameSession = e4.c_2.b(
                prefs.getString("auth_token", null),
                account.token);
            // A non-null account.userId always wins. The stored id is kept only for the same
            // session, so a new token never carries the previous user's id.
            String userId = account.userId != null ? account.userId
                : (sameSession ? prefs.getString("auth_user_id", null) : null);
            SharedPreferences.Editor editor = prefs.edit()
                .putString("auth_token", account.token)
                .putString("auth_mobile", account.mobile)
                .putString("auth_username", account.username)
                .putString("auth_avatar", account.avatar)
                .putString("auth_user_id", userId);
            if (!sameSession) {
                // A different account must not inherit the previous child-lock selection.
                removeProfileKeys(editor);
            }
            editor.apply();
            // Publishes the resolved userId, not account.userId, so authState matches what was
            // just stored.
            authState = AuthUserHolder.of(TvAccount.copy(account, userId));
        }
    }

    /** Stores the selected profile; a blank ceiling is saved as "all". */
    public void saveProfileGate(ViewingGate gate) {
        prefs.edit()
            .putBoolean("auth_profile_locked", gate.exitLocked)
            .putBoolean("auth_choose_profile", gate.chooseProfile)
            .putString("auth_profile_id", gate.profileId)
            .putString("auth_profile_name", gate.profileName)
            .putString("auth_profile_avatar", gate.profileAvatar)
            .putString("auth_profile_ceiling", v4.l_2.o0(gate.ceiling) ? "all" : gate.ceiling)
            .apply();
    }

    /** A blank ceiling falls back to the stored lock flag; any ceiling other than "all" restricts. */
    public boolean isProfileRestricted() {
        // A missing ceiling key becomes null and then "". The result is then the
        // auth_profile_locked flag, false when that is absent too.
        String ceiling = prefs.contains("auth_profile_ceiling") ? prefs.getString("auth_profile_ceiling", "all") : null;
        boolean legacy = prefs.getBoolean("auth_profile_locked", false);
        String normalized = ceiling == null ? "" : v4.l_2.L0(ceiling).toString();
        return v4.l_2.o0(normalized) ? legacy : !e4.c_2.b(normalized, "all");
    }

    /** Stores the account parsed from [json] if [expectedToken] is still the stored token, then reloads it. */
    public TvAccount refreshAuth(String expectedToken, JSONObject json) {
        synchronized (prefs) {
            // Returns null without writing when the stored token changed while the request ran,
            // for example after a sign-out.
            if (!e4.c_2.b(prefs.getString("auth_token", null), expectedToken)) return null;
            TvAccount loaded = ResponseParser3.parseUser(expectedToken, json);
            if (loaded == null) return null;
            // saveAuth and loadAuth re-enter this monitor, which Java allows. The returned account
            // is re-read from prefs.
            saveAuth(loaded);
            return loadAuth();
        }
    }

    /**
     * Never returns null. Callers get "" when no profile is stored.
     */
    public String getProfileName() { String v = prefs.getString("auth_profile_name", ""); return v != null ? v : ""; }
    public String getProfileAvatar() { String v = prefs.getString("auth_profile_avatar", ""); return v != null ? v : ""; }

    /** The stored account, under the short names the screens use for loadAuth. */
    public TvAccount current() { return loadAuth(); }
    public TvAccount currentAccount() { return loadAuth(); }
    public TvAccount getAccount() { return loadAuth(); }

    public TvAccount getSession() { return loadAuth(); }

    public boolean isSignedIn() { return loadAuth() != null; }

    /** Name and avatar of the active viewing profile ("" when none is chosen). */
    public String getUsername() { return getProfileName(); }
    public String getAvatar() { return getProfileAvatar(); }

    /** Stores the account that auth/me returned for the token; null when the token changed meanwhile. */
    public TvAccount createAccount(String token, JSONObject json) { return refreshAuth(token, json); }

    public void saveProfile(ViewingGate gate) { saveProfileGate(gate); }

    /**
     * Only queues removals on the given editor and returns it, so the caller decides when to
     * apply().
     */
    public static SharedPreferences.Editor removeProfileKeys(SharedPreferences.Editor editor) {
        return editor
            .remove("auth_profile_locked")
            .remove("auth_choose_profile")
            .remove("auth_profile_id")
            .remove("auth_profile_name")
            .remove("auth_profile_avatar")
            .remove("auth_profile_ceiling");
    }
}
