/*
 * Callback bound to a SearchResultsScreen. Mode 0 receives a Boolean and calls fetchResults(false)
 * only when it is true; any other mode receives the chosen JSONObject, saves the scroll position,
 * records its id as state.focusId, and then passes the item and state to actionCallback.
 */
package app.ui;

import e4.c_2;

import org.json.JSONObject;

public final class ChosenItemHandler extends p4.g_2 implements o4.l_2 {
    public final int mode;
    public final SearchResultsScreen page;

    public ChosenItemHandler(SearchResultsScreen page, int mode) {
        super(1);
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        SearchResultsScreen page = this.page;
        switch (mode) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    return unit;
                }
                page.fetchResults(false);
                return unit;
            default:
                JSONObject chosen = (JSONObject) obj;
                c_2.i(chosen, "chosen");
                page.saveScrollPosition();
                // optString yields an empty string when "id" is absent.
                String id = chosen.optString("id");
                ArtistsState state = page.state;
                state.focusId = id;
                page.actionCallback.invoke(chosen, state);
                return unit;
        }
    }
}
