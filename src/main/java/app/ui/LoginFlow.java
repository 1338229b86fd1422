/*
 * Runs one step of opening or bookmarking an item, picked by the action code given to the
 * constructor and carried out by c(). Action 0 opens the item. Action 1 reads the saved login and
 * either launches BookmarkCoroutine with its token or falls back to toggleBookmark. Action 5 shows
 * a dialog whose positive button runs action 4. Action 4 opens the login screen with an action-3
 * LoginFlow passed to AuthScreen. Actions 2, 3, 6 and any other code call toggleBookmark directly.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class LoginFlow extends p4.g_2 implements o4.a_2 {
    public final MainActivity activity;
    public final JSONObject item;
    public final o4.a_2 onBack;
    public final int action;

    public LoginFlow(MainActivity activity, JSONObject item, o4.a_2 onBack, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
        this.item = item;
        this.onBack = onBack;
    }

    @Override
    public final Object c() {
        switch (this.action) {
            case 0:
                MainActivity.open(this.activity, this.item, this.onBack, null, null, 0L, 28);
                return kotlin.Unit.INSTANCE;
            case 1: {
                MainActivity mainActivity = this.activity;
                // Mode 0 is a private preferences file, shared with AuthPrefs.
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("bridador", 0);
                TvAccount user;
                // The five auth values are read under the preferences object's lock so they come
                // from one state; AuthPrefs.authState is refreshed from the same read.
                synchronized (sharedPreferences) {
                    user = AuthUsers.of(sharedPreferences.getString("auth_token", null),
                            sharedPreferences.getString("auth_mobile", null),
                            sharedPreferences.getString("auth_username", null),
                            sharedPreferences.getString("auth_avatar", null),
                            sharedPreferences.getString("auth_user_id", null));
                    AuthPrefs.authState = l3.a_2.d(user);
                }
                // With no token, or one that fails the check, the bookmark is toggled without a
                // token.
                String token = user != null ? user.token : null;
                if (token == null || v4.l_2.o0(token)) {
                    mainActivity.toggleBookmark(this.item, this.onBack);
                } else {
                    LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(mainActivity);
                    // The coroutine is tied to the activity's lifecycle scope and gets the token
                    // read above.
                    g4.g_2.s(scope, null, new BookmarkCoroutine(mainActivity, this.item, this.onBack, token, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                this.activity.toggleBookmark(this.item, this.onBack);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.activity.toggleBookmark(this.item, this.onBack);
                return kotlin.Unit.INSTANCE;
            case 4: {
                this.activity.clearScreen();
                this.activity.setScreen("login", "login");
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(this.activity);
                ApiClient api = this.activity.api;
                // An unset api ends this branch in a throw before any AuthScreen is built.
                if (api == null) {
                    e4.c_2.W("api");
                    throw null;
                }
                // The action-3 LoginFlow passed here calls toggleBookmark for the same item and
                // onBack.
                AuthScreen authScreen = new AuthScreen(this.activity, scope, api, new AuthPrefs(this.activity), new LoginFlow(this.activity, this.item, this.onBack, 3), null, 224);
                // Stored on the activity so the running screen can be reached from it.
                this.activity.authScreen = authScreen;
                authScreen.start();
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                // This case returns FALSE where every other case returns Unit. The negative button
                // has no listener and only closes the dialog.
                new AlertDialog.Builder(this.activity)
                        .setTitle("\u0648\u0631\u0648\u062f \u0644\u0627\u0632\u0645 \u0627\u0633\u062a")
                        .setMessage("\u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0627\u06cc\u0646 \u0639\u0646\u0648\u0627\u0646 \u062f\u0631 \u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u0634\u0648\u06cc\u062f.")
                        .setPositiveButton("\u0648\u0631\u0648\u062f", (dialog, which) -> new LoginFlow(this.activity, this.item, this.onBack, 4).c())
                        .setNegativeButton("\u0628\u0633\u062a\u0646", null).show();
                return Boolean.FALSE;
            case 6:
                this.activity.toggleBookmark(this.item, this.onBack);
                return kotlin.Unit.INSTANCE;
            default:
                this.activity.toggleBookmark(this.item, this.onBack);
                return kotlin.Unit.INSTANCE;
        }
    }
}
