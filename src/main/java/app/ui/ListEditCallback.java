package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import app.lists.ApiUtils;

/**
 * Called with the saved list when the list edit dialog opened from "add to my lists" saves: loads
 * the dialog's page of lists again, so the new list shows there.
 */
public final class ListEditCallback extends p4.g_2 implements o4.l_2 {
    public final LinearLayout container;
    public final TextView title;
    public final ApiClient client;
    public final ViewFactory ui;
    public final String token;
    public final p4.l_2 page;
    public final p4.m_2 loadJob;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final JSONObject item;

    public ListEditCallback(LinearLayout container, TextView title, ApiClient client, ViewFactory ui, String token, p4.l_2 page,
            p4.m_2 loadJob, kotlinx.coroutines.CoroutineScope scope, JSONObject item) {
        super(1);
        this.container = container;
        this.title = title;
        this.client = client;
        this.ui = ui;
        this.token = token;
        this.page = page;
        this.loadJob = loadJob;
        this.scope = scope;
        this.item = item;
    }

    @Override
    public final Object b(Object saved) {
        ApiUtils.loadListsPage(container, title, client, ui, token, page, loadJob, scope, item);
        return kotlin.Unit.INSTANCE;
    }
}
