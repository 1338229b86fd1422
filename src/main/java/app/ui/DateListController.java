package app.ui;

import android.app.Activity;
import android.widget.Button;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import org.json.JSONObject;

import functions.Function0;
import functions.Function1;

/**
 * The watch-history screen (HistoryScreen) under the names its rows, key handlers and loaders use:
 * the key of an item, focusing and removing one, the status panel and the screen's helpers.
 */
public final class DateListController extends HistoryScreen {
    public final ViewFactory numberFormatter;
    public final Theme viewHelper;
    public final ApiClient controller;
    public final AuthPrefs accountStore;

    public DateListController(Activity activity, LifecycleCoroutineScopeImpl scope, ApiClient client, AuthPrefs authPrefs,
            Function1 itemCallback, ResettableState state, Function0 closeCallback, Function1 removeCallback) {
        super(activity, scope, client, authPrefs, itemCallback, state, closeCallback, removeCallback);
        this.numberFormatter = factory;
        this.viewHelper = theme;
        this.controller = client;
        this.accountStore = authPrefs;
    }

    /** The type:id key an item is selected by. */
    public static String keyOf(JSONObject item) {
        return itemKey(item);
    }

    public final void focusDate(String key) {
        focusItem(key);
    }

    public final void removeDate(JSONObject item) {
        removeItem(this, item);
    }

    /** Shows a status panel with a retry button when retry is set, else a back button. */
    public final void showStatus(String title, String message, boolean retry) {
        showStatus(this, title, message, retry, false, 0);
    }

    /** True once the screen is closed, after which loads and removals leave it alone. */
    public final boolean getExhausted() {
        return closed;
    }

    public final Button getMore() {
        return moreButton;
    }

    public final boolean getLoadingMore() {
        return loading;
    }

    public final void setLoadingMore(boolean loadingMore) {
        loading = loadingMore;
    }
}
