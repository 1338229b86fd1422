/*
 * Callback that opens a MainActivity screen for the value it receives, carrying an item and a
 * follow-up callback along. Kind 0 takes a list id and opens a list. Any other kind passes a JSON
 * object to handleResult, where kind 1 opens a collection or a movie detail and other kinds open
 * an artist.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class ItemOpenAction extends p4.g_2 implements o4.l_2 {
    public final int kind;
    public final MainActivity activity;
    public final o4.a_2 callback;
    public final JSONObject item;

    /**
     * This constructor always sets kind 1, so b treats its argument as a related item and routes
     * it to handleResult.
     */
    public ItemOpenAction(MainActivity activity, o4.a_2 callback, JSONObject item) {
        super(1);
        this.kind = 1;
        this.activity = activity;
        this.callback = callback;
        this.item = item;
    }

    public final void handleResult(org.json.JSONObject json) {
        int i = this.kind;
        MainActivity activity = this.activity;
        if (i != 1) {
            e4.c_2.i(json, "person");
            MainActivity.openArtist(activity, json, new LoginFlow(activity, this.item, this.callback, 7));
            return;
        }
        e4.c_2.i(json, "related");
        String optString = json.optString("type");
        // A type that h0 accepts against "collection" opens the collection screen. Any other type
        // opens the movie detail with the original callback rather than a LoginFlow.
        if (v4.l_2.h0(optString, "collection")) {
            MainActivity.openCollection(activity, json, new LoginFlow(activity, this.item, this.callback, 6));
        } else {
            int i2 = MainActivity.classMarker;
            activity.openMovieDetail(json, this.callback);
        }
    }

    @Override // o4.l_2
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 expects a String; any other argument type fails this cast.
                String str = (String) obj;
                e4.c_2.i(str, "listId");
                UserListsState state = new UserListsState(null, str, null, 47);
                LoginFlow flow = new LoginFlow(activity, this.item, this.callback, 2);
                int marker = MainActivity.classMarker;
                activity.openList(state, flow);
                return unit;
            case 1:
                handleResult((org.json.JSONObject) obj);
                return unit;
            default:
                handleResult((org.json.JSONObject) obj);
                return unit;
        }
    }

    /**
     * This constructor lets the caller choose the kind. Its parameters put the JSON before the
     * callback, the reverse of the first constructor.
     */
    public ItemOpenAction(MainActivity activity, org.json.JSONObject json, o4.a_2 callback, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
        this.item = json;
        this.callback = callback;
    }
}
