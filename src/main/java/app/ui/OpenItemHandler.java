/*
 * Routes taps from catalog and search screens to MainActivity navigation, with type fixed at
 * construction choosing the route. Through n, type 0 opens a listing of the given kind with the
 * given filters, type 1 opens a genre listing for a country under the trends section with a back
 * callback, and other types go to openResult, where type 2 opens a search item and any other type
 * opens a person.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class OpenItemHandler extends p4.g_2 implements o4.p_2 {
    public final int type;
    public final MainActivity activity;

    public OpenItemHandler(MainActivity mainActivity, int i) {
        super(2);
        this.type = i;
        this.activity = mainActivity;
    }

    public final void openResult(JSONObject jSONObject, SearchState searchState) {
        // Both branches first record the tap against the search's analytics id, then navigate with
        // a SearchScreenTask whose variant differs per destination: 1 for a collection, 2 for a
        // title, 3 for an artist.
        switch (this.type) {
            case 2:
                e4.c_2.i(jSONObject, "item");
                e4.c_2.i(searchState, "state");
                this.activity.recordSearchAnalytics(jSONObject, searchState.analyticsSearchId);
                // Only an item whose type field is collection opens as a collection; every other
                // item, including one with no type field, opens as a title.
                if (e4.c_2.b(jSONObject.optString("type"), "collection")) {
                    MainActivity.openCollection(this.activity, jSONObject, new SearchScreenTask(this.activity, searchState, 1));
                } else {
                    this.activity.openTitle(jSONObject, searchState.analyticsSearchId, new SearchScreenTask(this.activity, searchState, 2));
                }
                return;
            default:
                e4.c_2.i(jSONObject, "person");
                e4.c_2.i(searchState, "state");
                this.activity.recordSearchAnalytics(jSONObject, searchState.analyticsSearchId);
                MainActivity.openArtist(this.activity, jSONObject, new SearchScreenTask(this.activity, searchState, 3));
                return;
        }
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                CatalogFilters catalogFilters = (CatalogFilters) obj2;
                e4.c_2.i(str, "kind");
                e4.c_2.i(catalogFilters, "filters");
                MainActivity.openListing(this.activity, str, new CatalogState(catalogFilters, 30), null, null, null, null, null, 0L, 252);
                return kotlin.Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                e4.c_2.i(str2, "countryId");
                e4.c_2.i(str3, "title");
                MainActivity mainActivity = this.activity;
                CatalogState catalogState = new CatalogState(new CatalogFilters(null, str2, null, false, false, 0.0d, 1019), 30);
                MainActivity mainActivity2 = this.activity;
                MainActivity.openListing(mainActivity, "genre", catalogState, null, new ActivityCallback(mainActivity2, 4), "trends", str3, null, 0L, 196);
                return kotlin.Unit.INSTANCE;
            case 2:
                openResult((JSONObject) obj, (SearchState) obj2);
                return kotlin.Unit.INSTANCE;
            default:
                openResult((JSONObject) obj, (SearchState) obj2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
