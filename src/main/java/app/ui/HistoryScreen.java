/*
 * Renders a paged grid of JSON items keyed by type:id from a ResettableState (items, selectedKey,
 * nextPage, scrollPosition) that is shared with the caller. loadPage launches a HistoryLoadBlock
 * coroutine, guarded by the loading and closed flags, and puts a busy status or a busy more button
 * in place meanwhile. updateList draws the state into the adapter, the count text and the more
 * button, or shows an empty-status panel. removeItem drops an item, picks a neighbour as the new
 * selection and restores focus. focusItem moves keyboard focus to a row and posts a deferred retry
 * when the row has no view yet.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.GridLayoutManager;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import collections.EmptyList;
import collections.ListUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import coroutines.JobHandle;
import functions.Function0;
import functions.Function1;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import runtime.Checks;
import strings.Concat;
import support.Builders;
import support.IndexUtils;
import tasks.DeferredTask;
import text.StringUtils;
import app.ui.Theme;

public class HistoryScreen {
    /**
     * Holds the job started by the most recent loadPage.
     */
    public Job loadJob;
    public JobHandle pendingJob;
    public Dialog dialog;
    /**
     * loadPage does nothing while either closed or loading is set.
     */
    public boolean closed;
    public boolean loading;
    public RecyclerView grid;
    public GridLayoutManager manager;
    public FrameLayout statusView;
    public TextView countView;
    public TextView selectionView;
    public Button backButton;
    public Button moreButton;
    public final Activity activity;
    public final CoroutineScope scope;
    public final ApiClient client;
    public final AuthPrefs authPrefs;
    public final Function1 itemCallback;
    public final ResettableState state;
    public final Function0 closeCallback;
    public final Function1 removeCallback;
    public final Theme theme;
    public final ViewFactory factory;
    public final ItemAdapter adapter;
    /**
     * The key still waiting to be focused. focusItem clears it once focus succeeds and leaves it
     * set while a deferred retry is pending.
     */
    public String focusedKey;

    public HistoryScreen(Activity activity, LifecycleCoroutineScopeImpl scope, ApiClient client, AuthPrefs authPrefs,
            Function1 itemCallback, ResettableState state, Function0 closeCallback, Function1 removeCallback) {
        this.activity = activity;
        this.scope = scope;
        this.client = client;
        this.authPrefs = authPrefs;
        this.itemCallback = itemCallback;
        this.state = state;
        this.closeCallback = closeCallback;
        this.removeCallback = removeCallback;
        theme = new Theme(activity);
        factory = (ViewFactory) theme.factory;
        adapter = new ItemAdapter(this);
        // The first focus target is the selection saved in the shared state.
        focusedKey = state.selectedKey;
    }

    /**
     * Finds the position of the first item whose key matches, or 0 if there is none, and rebuilds
     * the list without every item that has that key, so duplicates go too. The selection moves to
     * the item now at that position, clamped to the last one. For example, removing B from [A, B,
     * C] selects C, and removing C selects B.
     */
    public static final void removeItem(HistoryScreen screen, JSONObject item) {
        ResettableState state = screen.state;
        List items = state.items;
        List empty = EmptyList.INSTANCE;
        if (items == null) {
            items = empty;
        }
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Checks.areEqual(itemKey((JSONObject) iterator.next()), itemKey(item))) {
                break;
            }
            index++;
        }
        if (index < 0) {
            index = 0;
        }
        // Read before the list is rebuilt, so focus is restored only when the grid had it before
        // the removal.
        boolean hasFocus = screen.grid.hasFocus();
        ArrayList remaining = new ArrayList<>();
        Iterator remainingIterator = items.iterator();
        while (remainingIterator.hasNext()) {
            Object next = remainingIterator.next();
            if (!Checks.areEqual(itemKey((JSONObject) next), itemKey(item))) {
                remaining.add(next);
            }
        }
        state.items = remaining;
        int lastIndex = IndexUtils.lastIndex(remaining);
        // select the item that took the removed one's place, or the new last one
        JSONObject selected = (JSONObject) ListUtils.getOrNull(index > lastIndex ? lastIndex : index, remaining);
        state.selectedKey = selected != null ? itemKey(selected) : null;
        List current = state.items;
        // When the removal empties the list and another page exists, that page is loaded as a
        // fresh load and the method returns without re-rendering or changing focusedKey.
        if ((current == null ? empty : current).isEmpty()) {
            Integer nextPage = state.nextPage;
            if (nextPage != null) {
                screen.loadPage(nextPage, false);
                return;
            }
        }
        screen.focusedKey = state.selectedKey;
        screen.updateList(false);
        if (hasFocus) {
            List after = state.items;
            if (!(after != null ? after : empty).isEmpty()) {
                String key = state.selectedKey;
                if (key != null) {
                    screen.focusItem(key);
                }
            }
        }
    }

    /**
     * Items are compared by type, a colon, then id. Removal, focus and selection all treat equal
     * keys as the same item.
     */
    public static String itemKey(JSONObject object) {
        return Concat.concat3(object.optString("type"), ":", object.optString("id"));
    }

    /** The key of an item as the rows compare it: its type:id key. */
    public static String dateKey(JSONObject item) {
        return itemKey(item);
    }

    // mask marks the boolean arguments that fall back to their default (false)
    public static void showStatus(HistoryScreen screen, String title, String message, boolean retry, boolean busy, int mask) {
        if ((mask & 4) != 0) {
            retry = false;
        }
        if ((mask & 8) != 0) {
            busy = false;
        }
        screen.grid.setVisibility(View.GONE);
        screen.statusView.setVisibility(View.VISIBLE);
        screen.moreButton.setVisibility(View.GONE);
        screen.statusView.removeAllViews();
        Theme theme = screen.theme;
        Button button;
        // Retry wins over busy and gets ActionRunner 2. Otherwise a non-busy status gets
        // ActionRunner 3, and a busy one gets no button at all.
        if (retry) {
            button = theme.createButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", null, new ActionRunner(screen, 2));
        } else if (!busy) {
            button = theme.createButton("\u0628\u0627\u0632\u06af\u0634\u062a", "back", new ActionRunner(screen, 3));
        } else {
            button = null;
        }
        screen.statusView.addView(theme.createStatus(title, message, "clock", button),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Focus is requested through a posted FocusRunnable rather than directly, so it runs on a
        // later turn of the main thread, after this call has added the status view.
        if (!busy && button != null) {
            button.post(new FocusRunnable(button, 2));
        }
    }

    /**
     * Searches the adapter's items rather than state.items for the key. If the key is absent it
     * returns without touching focusedKey.
     */
    public final void focusItem(String key) {
        Iterator iterator = adapter.getItems().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Checks.areEqual(itemKey((JSONObject) iterator.next()), key)) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return;
        }
        this.focusedKey = key;
        // The first child of the row view returned by grid.G is the view that takes focus.
        ViewHolder holder = grid.G(index);
        View itemView = holder != null ? holder.itemView : null;
        ViewGroup group = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        View child = group != null ? group.getChildAt(0) : null;
        if (child != null && child.requestFocus()) {
            this.focusedKey = null;
            return;
        }
        // the row is not laid out yet: scroll to it and retry after layout
        LinearLayoutManager layoutManager = this.manager;
        layoutManager.l0(index);
        // DeferredTask gets the key and index so that it can try again, and focusedKey stays set
        // in the meantime.
        grid.post(new DeferredTask(this, key, index, 7));
    }

    /**
     * Calls made while a load is running or after the screen is closed are ignored.
     */
    public final void loadPage(int page, boolean more) {
        if (!loading && !closed) {
            TvAccount session = authPrefs.getSession();
            String token = session != null ? session.token : null;
            // A missing or blank token shows a status with mask 12, which gives a non-busy panel
            // with ActionRunner 3. In that case loading is never set.
            if (token == null || StringUtils.isBlank(token)) {
                showStatus(this, "\u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u0634\u0648\u06cc\u062f",
                        "\u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u062a\u0645\u0627\u0634\u0627 \u067e\u0633 \u0627\u0632 \u0648\u0631\u0648\u062f \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0627\u0633\u062a.",
                        false, false, 12);
                return;
            }
            // Set before the launch so that repeated calls are dropped while this one runs.
            loading = true;
            // A "more" load only relabels and disables the more button and keeps the grid visible.
            // A fresh load replaces the grid with a busy status that has no button.
            if (more) {
                moreButton.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026");
                moreButton.setEnabled(false);
            } else {
                showStatus(this, "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0627\u0631\u06cc\u062e\u0686\u0647",
                        "\u0628\u0627\u0632\u062f\u06cc\u062f\u0647\u0627\u06cc \u06f3\u06f0 \u0631\u0648\u0632 \u06af\u0630\u0634\u062a\u0647 \u062a\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u062f\u06cc\u06af\u0631 \u0622\u0645\u0627\u062f\u0647\u200c\u0627\u0646\u062f.",
                        false, true, 4);
            }
            // The page, the token and the more flag go to the coroutine block, and the job is kept
            // in loadJob.
            HistoryLoadBlock block = new HistoryLoadBlock(this, page, token, more, null);
            loadJob = Builders.launch(scope, null, block, 3);
        }
    }

    /**
     * With no items it shows the empty status (mask 12, non-busy, back button) and returns.
     * Otherwise it shows the grid with a count that gains an extra suffix when nextPage is set.
     */
    public final void updateList(boolean restoreScroll) {
        ResettableState state = this.state;
        List items = state.items;
        List empty = EmptyList.INSTANCE;
        if (items == null) {
            items = empty;
        }
        boolean isEmpty = items.isEmpty();
        ItemAdapter adapter = this.adapter;
        if (isEmpty) {
            // The adapter is cleared as well, so rows from an earlier list do not stay behind the
            // status panel.
            adapter.submit(empty);
            countView.setText("\u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a");
            selectionView.setText("");
            showStatus(this, "\u0647\u0646\u0648\u0632 \u0628\u0627\u0632\u062f\u06cc\u062f\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647",
                    "\u0641\u06cc\u0644\u0645\u200c\u0647\u0627 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u062a\u0645\u0627\u0634\u0627 \u06a9\u0646\u06cc\u062f\u060c \u062a\u0627 \u06f3\u06f0 \u0631\u0648\u0632 \u0627\u06cc\u0646\u062c\u0627 \u0645\u06cc\u200c\u0645\u0627\u0646\u0646\u062f.",
                    false, false, 12);
            return;
        }
        statusView.setVisibility(View.GONE);
        grid.setVisibility(View.VISIBLE);
        Integer count = items.size();
        countView.setText(ViewFactory.formatNumber(count)
                + " \u0639\u0646\u0648\u0627\u0646 \u062f\u0631 \u06f3\u06f0 \u0631\u0648\u0632 \u06af\u0630\u0634\u062a\u0647"
                + (state.nextPage != null ? " \u0648 \u0628\u06cc\u0634\u062a\u0631" : ""));
        adapter.submit(items);
        // The more button is shown only while a further page exists.
        moreButton.setVisibility(state.nextPage != null ? View.VISIBLE : View.GONE);
        // Resetting the label undoes the busy text set by a "more" load.
        moreButton.setText("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631");
        if (restoreScroll) {
            LinearLayoutManager layoutManager = this.manager;
            // The saved scrollPosition is handed to the layout manager before focusing.
            layoutManager.l0(state.scrollPosition);
            String key = this.focusedKey;
            // The focus target falls back from focusedKey to selectedKey and then to the first
            // item, which exists because the list is non-empty here.
            if (key == null) {
                key = state.selectedKey;
                if (key == null) {
                    key = itemKey((JSONObject) ListUtils.first(items));
                }
            }
            focusItem(key);
        }
    }
}
