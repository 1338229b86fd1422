/*
 * Runs one of four actions on a MagazineController, chosen by kind. Kind 0 rebuilds the signed-in
 * account from the app's private shared preferences, publishes it to AuthPrefs.authState and
 * returns its token or null. Kind 1 shows the current article, kind 2 shows comments, and any
 * other kind goes back. Kind 0 is the only branch whose result is not Unit.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionLoader extends p4.Lambda implements o4.Function0 {
    public final int kind;
    public final MagazineController owner;

    public SessionLoader(MagazineController magazineController, int kind) {
        super(0);
        this.kind = kind;
        this.owner = magazineController;
    }

    public final void runAction() {
        int kind = this.kind;
        MagazineController magazineController = this.owner;
        switch (kind) {
            case 1:
                magazineController.showCurrentArticle();
                return;
            case 2:
                magazineController.showComments();
                return;
            default:
                magazineController.goBack();
                return;
        }
    }

    @Override // o4.Function0
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MagazineController magazineController = this.owner;
        switch (kind) {
            case 0:
                Context context = magazineController.activity;
                e4.Intrinsics.i(context, "context");
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("bridador", 0);
                e4.Intrinsics.h(sharedPreferences, "prefs");
                TvAccount tvAccount;
                // The five auth reads and the authState update happen under the preferences
                // object's lock, so other code that locks the same instance sees them as one step.
                synchronized (sharedPreferences) {
                    ResponseParser3 responseParser3 = ResponseParser3.INSTANCE;
                    tvAccount = ResponseParser3.createUser(sharedPreferences.getString("auth_token", null), sharedPreferences.getString("auth_mobile", null), sharedPreferences.getString("auth_username", null), sharedPreferences.getString("auth_avatar", null), sharedPreferences.getString("auth_user_id", null));
                    AnalyticsIdentity identity = AnalyticsIdentity.EMPTY;
                    // AuthPrefs.authState is replaced even when no account could be built.
                    AuthPrefs.authState = l3.a_2.d(tvAccount);
                }
                // When no account was built, null is returned instead of a token.
                if (tvAccount != null) {
                    return tvAccount.token;
                }
                return null;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
