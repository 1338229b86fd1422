/*
 * Deferred action that opens a JSON item from MainActivity in one of two ways, chosen by
 * constructor argument order. Kind 0 stores the item as pendingItem and opens the movie detail for
 * meta. Kind 1 tags a copy of the item with a series or movie type, reads the saved session, and
 * then either calls showLogin or shows the create-list dialog. The login path is given a kind 0
 * opener that carries the tagged copy.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

import app.lists.ApiUtils;

public final class ItemOpener extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final JSONObject item;
    public final JSONObject meta;
    public final o4.a_2 callback;

    /**
     * Passing the activity first builds kind 0.
     */
    public ItemOpener(MainActivity mainActivity, JSONObject jSONObject, JSONObject jSONObject2, o4.a_2 function0) {
        super(0);
        this.kind = 0;
        this.activity = mainActivity;
        this.item = jSONObject;
        this.meta = jSONObject2;
        this.callback = function0;
    }

    /**
     * Passing the item first builds kind 1. The two constructors differ only in this argument
     * order.
     */
    public ItemOpener(JSONObject jSONObject, MainActivity mainActivity, JSONObject jSONObject2, o4.a_2 function0) {
        super(0);
        this.kind = 1;
        this.item = jSONObject;
        this.activity = mainActivity;
        this.meta = jSONObject2;
        this.callback = function0;
    }

    public final void open() {
        try {
            int kind = this.kind;
            o4.a_2 function0 = this.callback;
            JSONObject jSONObject = this.meta;
            JSONObject jSONObject2 = this.item;
            MainActivity mainActivity = this.activity;
            switch (kind) {
                case 0:
                    mainActivity.pendingItem = jSONObject2;
                    mainActivity.openMovieDetail(jSONObject, function0);
                    return;
                default:
                    // The item is rebuilt from its string form, so put adds "type" to a new object
                    // and the caller's item keeps its fields unchanged.
                    JSONObject jSONObject3 = new JSONObject(jSONObject2.toString());
                    int i = MainActivity.REQUEST_CODE;
                    // type is "series" when MainActivity.isSeries(meta) returns true, and "movie"
                    // otherwise.
                    JSONObject put = jSONObject3.put("type", MainActivity.isSeries(jSONObject) ? "series" : "movie");
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("bridador", 0);
                    e4.c_2.h(sharedPreferences, "prefs");
                    TvAccount session;
                    // The session is read and AuthPrefs.authState updated under the preferences
                    // lock, as one step against any other block that locks the same object.
                    synchronized (sharedPreferences) {
                        ResponseParser3 responseParser3 = ResponseParser3.INSTANCE;
                        session = ResponseParser3.parseSession(sharedPreferences.getString("auth_token", null),
                                sharedPreferences.getString("auth_mobile", null),
                                sharedPreferences.getString("auth_username", null),
                                sharedPreferences.getString("auth_avatar", null),
                                sharedPreferences.getString("auth_user_id", null));
                        AuthPrefs.authState = l3.a_2.d(session);
                    }
                    // With no session, showLogin receives an opener built with the activity first,
                    // which is kind 0, and has the typed copy as its item. Whatever runs that
                    // opener takes the movie detail path, not this one.
                    if (session == null) {
                        mainActivity.showLogin(new ItemOpener(mainActivity, put, jSONObject, function0));
                        return;
                    }
                    LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(mainActivity);
                    ApiClient apiClient = mainActivity.apiClient;
                    if (apiClient == null) {
                        e4.c_2.W("api");
                        throw null;
                    }
                    e4.c_2.f(put);
                    // With a session, the job returned by the create-list dialog is kept in
                    // playbackItemJob.
                    mainActivity.playbackItemJob = ApiUtils.showCreateListDialog(mainActivity, scope, apiClient, put);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both kinds run open().
        switch (this.kind) {
            case 0:
                open();
                return unit;
            default:
                open();
                return unit;
        }
    }

    // Rethrows checked JSON exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
