package app.state;

import app.lists.ApiUtils;
import app.ui.CatalogSession;

import org.json.JSONObject;

/** A loaded catalog session as the response cache keeps it: its JSON form (ApiUtils.listToJson). */
public final class SessionResult {
    private SessionResult() {
    }

    public static JSONObject from(CatalogSession session) {
        return ApiUtils.listToJson(session);
    }
}
