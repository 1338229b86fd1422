/*
 * Opens a catalog item. It logs the item with trackSearchResult, then calls openTitle with a
 * kind-1 CatalogBuilder that carries this handler's values and the CatalogState given at click
 * time.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class ItemOpenHandler extends Lambda implements Function2 {
    public final MainActivity activity;
    public final String slug;
    public final String subtitle;
    public final String sectionId;
    public final String sectionTitle;
    public final String title;
    public final Function0 onBack;
    public final long itemId;

    /**
     * The field names are shifted against CatalogBuilder's: str3 to str5 land in slug, sectionId
     * and sectionTitle. Passing them back in the same positions restores the builder's original
     * values.
     */
    public ItemOpenHandler(MainActivity mainActivity, long j, String str, String str2, Function0 function0, String str3, String str4, String str5) {
        super(2);
        this.activity = mainActivity;
        this.itemId = j;
        this.title = str;
        this.subtitle = str2;
        this.onBack = function0;
        this.slug = str3;
        this.sectionId = str4;
        this.sectionTitle = str5;
    }

    @Override
    public final Object invoke(Object item, Object state) {
        final JSONObject jSONObject = (JSONObject) item;
        final CatalogState catalogState = (CatalogState) state;
        Intrinsics.checkNotNullParameter(jSONObject, "item");
        Intrinsics.checkNotNullParameter(catalogState, "state");
        int cc = MainActivity.backgroundColor;
        this.activity.trackSearchResult(jSONObject, this.itemId);
        MainActivity mainActivity = this.activity;
        final long j = this.itemId;
        // The new builder gets the state passed to invoke rather than a stored one, so its rebuild
        // uses the latest catalog state.
        mainActivity.openTitle(jSONObject, j, new CatalogBuilder(mainActivity, this.title, catalogState, this.subtitle, this.onBack, this.slug, this.sectionId, this.sectionTitle, j, 1));
        return Unit.INSTANCE;
    }
}
