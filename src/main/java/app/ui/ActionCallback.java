/*
 * Callback taking a JSONObject whose id picks how a UserListsPage reacts. Id 0 calls
 * owner.showLoading() and ignores the response's contents. Any other id reads the response's "id"
 * string and hands it to the owner's onFilter callback. The interface method b casts its argument
 * and returns kotlin.Unit.
 */
package app.ui;

import org.json.JSONObject;

public final class ActionCallback extends p4.g_2 implements o4.l_2 {

    public final int id;
    public final UserListsPage owner;

    public ActionCallback(UserListsPage userListsPage, int i4) {
        super(1);
        this.id = i4;
        this.owner = userListsPage;
    }

    public final void handleResult(JSONObject response) {
        switch (id) {
            case 0:
                e4.c_2.i(response, "it");
                this.owner.showLoading();
                return;
            default: {
                e4.c_2.i(response, "it");
                o4.l_2 onFilter = this.owner.onFilter;
                // optString returns an empty string when "id" is absent, so onFilter may receive
                // "".
                String selectedId = response.optString("id");
                e4.c_2.h(selectedId, "optString(...)");
                onFilter.b(selectedId);
                return;
            }
        }
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (id) {
            case 0:
                handleResult((JSONObject) obj);
                return unit;
            default:
                handleResult((JSONObject) obj);
                return unit;
        }
    }
}
