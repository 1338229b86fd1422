package app.ui;

import java.util.List;

import org.json.JSONObject;

/** One page of the account's watch history: its items and the next page number, null on the last page. */
public final class HistoryPage {
    public final List<JSONObject> items;
    public final Integer nextPage;

    public HistoryPage(List<JSONObject> items, Integer nextPage) {
        this.items = items;
        this.nextPage = nextPage;
    }
}
