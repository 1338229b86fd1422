/*
 * Wraps one call to UserListLoader.load as a resumable coroutine body. Invoking it (n) makes a
 * fresh copy through f with the same captured dialog state and runs its step method q. q starts
 * the load once and returns the suspension marker while the load waits.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The coroutine body that loads one page of the user's own lists into the "add to my lists" dialog
 * (UserListLoader.load), started by ApiUtils.loadListsPage.
 */
public final class LoadListsTask extends i4.h_2 implements o4.p_2 {
    public final ApiClient api;
    public final p4.l_2 page;
    public final JSONObject item;
    public final String token;
    public final TextView statusText;
    public final LinearLayout listsContainer;
    public final UiFactory ui;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final p4.m_2 loadJob;
    /**
     * 0 until the load has started and 1 after, so q can tell a first run from a resumption.
     */
    public int label;

    public LoadListsTask(ApiClient api, p4.l_2 page, JSONObject item, String token, TextView statusText,
            LinearLayout listsContainer, UiFactory ui, kotlinx.coroutines.CoroutineScope scope, p4.m_2 loadJob, g4.d_2 completion) {
        super(2, completion);
        this.api = api;
        this.page = page;
        this.item = item;
        this.token = token;
        this.statusText = statusText;
        this.listsContainer = listsContainer;
        this.ui = ui;
        this.scope = scope;
        this.loadJob = loadJob;
    }

    @Override
    public final g4.d_2 f(Object value, g4.d_2 completion) {
        // Each launch gets its own instance, so the label of one run never mixes with another's.
        return new LoadListsTask(api, page, item, token, statusText, listsContainer, ui, scope, loadJob, completion);
    }

    @Override
    public final Object n(Object scope, Object completion) {
        return ((LoadListsTask) f(scope, (g4.d_2) completion)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        g4.f_2.d0(result);
        // On resumption the label is already 1, so the load is not started twice and q just
        // returns Unit.
        if (label == 0) {
            label = 1;
            // The dialog's factory is built as a ViewFactory, the type the loader draws with.
            Object loaded = new UserListLoader(api, page, item, token, statusText, listsContainer, (ViewFactory) ui, scope, loadJob)
                    .load(this);
            if (loaded == h4.a_2.COROUTINE_SUSPENDED) {
                return loaded;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
