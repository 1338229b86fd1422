/*
 * Turns JSON responses and stored session strings into account, profile-gate and rate-limit
 * values, with no state kept between calls. Each account path passes through createUser, which
 * cleans the token, mobile, username, avatar and id the same way and returns null when token or
 * mobile is unusable. trimOrEmpty is the shared cleaner for optional text, treating the literal
 * text "null" as empty.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class ResponseParser3 {
    public static final ResponseParser3 INSTANCE = new ResponseParser3();
    /**
     * Each pair links an age-ceiling code to its display label. "all" is also the code
     * parseProfileState falls back to when a profile gives no ceiling.
     */
    public static final List ageOptions = g4.f_2.J(new c4.Pair[]{new c4.Pair("G", "تا ۶ سال"), new c4.Pair("+6", "۶ تا ۱۲ سال"), new c4.Pair("+12", "۱۲ تا ۱۵ سال"), new c4.Pair("+15", "۱۵ تا ۱۸ سال"), new c4.Pair("all", "همه")});

    public static TvAccount createUser(String token, String mobile, String username, String avatarUrl, String userId) {
        String stringUser = null;
        // A null token or mobile becomes an empty string before the o0 check. If either fails that
        // check, no account is built.
        String token2 = token != null ? v4.l_2.L0(token).toString() : null;
        if (token2 == null) {
            token2 = "";
        }
        String mobileVal = mobile != null ? v4.l_2.L0(mobile).toString() : null;
        if (mobileVal == null) {
            mobileVal = "";
        }
        if (v4.l_2.o0(token2) || v4.l_2.o0(mobileVal)) {
            return null;
        }
        if (userId != null) {
            Long id = v4.j_2.e0(v4.l_2.L0(userId).toString());
            // Only positive ids are kept.
            if (id != null && id.longValue() > 0L) {
                stringUser = id.toString();
            }
        }
        // Username and avatar are optional and are cleaned rather than rejected. The id stays null
        // unless the user_id text gives a positive Long.
        return new TvAccount(token2, mobileVal, trimOrEmpty(username), trimOrEmpty(avatarUrl), stringUser);
    }

    /**
     * The token comes from the caller, not the response. The other four fields are read from the
     * "data" object with optString, so missing keys become empty strings rather than null.
     */
    public static TvAccount parseUser(String token, JSONObject json) {
        e4.c_2.i(json, "json");
        e4.c_2.i(token, "token");
        JSONObject userJson = json.optJSONObject("data");
        if (userJson == null) {
            return null;
        }
        String mobile = userJson.optString("mobile");
        String username = userJson.optString("username");
        String avatar = userJson.optString("avatar");
        String userId = userJson.optString("user_id");
        return createUser(token, mobile, username, avatar, userId);
    }

    public static String trimOrEmpty(String input) {
        String stringInput = input != null ? v4.l_2.L0(input).toString() : null;
        if (stringInput == null) {
            stringInput = "";
        }
        // Both a result that passes o0 and the exact text "null" become "", so a stored "null"
        // never shows up as a username or avatar.
        return (v4.l_2.o0(stringInput) || e4.c_2.b(stringInput, "null")) ? "" : stringInput;
    }

    public static ViewingGate parseProfileState(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            // With no "data" object, the no-argument ViewingGate is returned rather than null.
            return new ViewingGate();
        }
        JSONObject selectedProfile = data.optJSONObject("viewing_profile");
        boolean boolOption = data.optBoolean("choose_profile");
        // Exit is locked when either the top-level exit_locked flag or the selected profile's
        // locked flag is set.
        boolean exitLocked = data.optBoolean("exit_locked") || (selectedProfile != null && selectedProfile.optBoolean("locked"));
        String stringOption = trimOrEmpty(selectedProfile != null ? selectedProfile.optString("id") : null);
        String trimmedName = trimOrEmpty(selectedProfile != null ? selectedProfile.optString("name") : null);
        String trimmedAvatar = trimOrEmpty(selectedProfile != null ? selectedProfile.optString("avatar") : null);
        String trimmedCeiling = trimOrEmpty(selectedProfile != null ? selectedProfile.optString("age_ceiling") : null);
        if (v4.l_2.o0(trimmedCeiling)) {
            trimmedCeiling = "all";
        }
        return new ViewingGate(boolOption, exitLocked, stringOption, trimmedName, trimmedAvatar, trimmedCeiling);
    }

    public static ApiError parseRateLimit(String bodyString, int code) {
        // Only these four status codes are examined. Any other code returns null without parsing
        // the body.
        if (code != 409 && code != 422 && code != 423 && code != 429) {
            return null;
        }
        Object objS;
        try {
            objS = new JSONObject(bodyString);
        } catch (Throwable th) {
            objS = g4.f_2.s(th);
        }
        // A body that fails to parse as a JSON object is turned into null here, and the method
        // then returns null.
        JSONObject body = (JSONObject) (objS instanceof kotlin.Result.Failure ? null : objS);
        if (body != null) {
            String message = body.optString("message");
            e4.c_2.h(message, "optString(...)");
            String trimmedMessage = v4.l_2.L0(message).toString();
            if (!v4.l_2.o0(trimmedMessage) && !e4.c_2.b(trimmedMessage, "null")) {
                int retryAfter = body.optInt("retry_after", 0);
                // retry_after defaults to 0 when absent, and negative values are raised to 0, so
                // -5 becomes 0. A message that is empty or the text "null" gives no ApiError at
                // all.
                return new ApiError(trimmedMessage, retryAfter >= 0 ? retryAfter : 0);
            }
        }
        return null;
    }

    public static int retryAfterSeconds(JSONObject json) {
        e4.c_2.i(json, "json");
        JSONObject data = json.optJSONObject("data");
        // The delay defaults to 60 when "data" or the key is missing. Values below 1 are raised to
        // 1, so 0 or -3 both return 1.
        int res = data != null ? data.optInt("retry_after", 60) : 60;
        if (res < 1) {
            return 1;
        }
        return res;
    }

    /** The stored session as an account, read like createUser. */
    public static TvAccount parseSession(String token, String mobile, String username, String avatarUrl, String userId) {
        return createUser(token, mobile, username, avatarUrl, userId);
    }

    /**
     * Unlike parseUser, the token is read from the response's "data" object, so a response without
     * a token fails createUser and returns null.
     */
    public static TvAccount parseUserFromResponse(JSONObject json) {
        JSONObject userJson = json.optJSONObject("data");
        if (userJson == null) {
            return null;
        }
        String token = userJson.optString("token");
        String mobile = userJson.optString("mobile");
        String username = userJson.optString("username");
        String avatar = userJson.optString("avatar");
        String userId = userJson.optString("user_id");
        return createUser(token, mobile, username, avatar, userId);
    }
}
