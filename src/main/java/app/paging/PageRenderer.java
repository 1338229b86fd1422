package app.paging;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import app.lists.ApiUtils;
import app.ui.ApiClient;
import app.ui.UiFactory;

/** Renders a page of the "add to my lists" dialog again (ApiUtils.loadListsPage) after the page index moved. */
public final class PageRenderer {
    private PageRenderer() {
    }

    public static void showPage(LinearLayout listsContainer, TextView statusText, ApiClient apiClient, UiFactory ui,
            String accountToken, p4.l_2 page, p4.m_2 loadJob, kotlinx.coroutines.CoroutineScope scope, JSONObject item) {
        ApiUtils.loadListsPage(listsContainer, statusText, apiClient, ui, accountToken, page, loadJob, scope, item);
    }
}
