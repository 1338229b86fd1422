/*
 * Builds and drives a bookmark grid screen on an Activity. buildUi lays out the header, an info
 * row, a status frame, the grid and a footer, then either restores items kept in the
 * ResettableState or loads page 1. fetchPage reads the account token and launches FetchPageTask on
 * the coroutine scope, and updateView turns state.items into the adapter list, the count text and
 * the "more" button. The ResettableState carries items, nextPage, selectedKey, scrollPosition,
 * label and pendingAction across rebuilds of the screen. buildUi must run first, because the other
 * view methods throw when the view fields it assigns are still null.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import coroutines.TaskHandle;
import extensions.CollectionUtils;
import extensions.CoroutineLauncher;
import functions.Function0;
import functions.Function1;
import intrinsics.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import strings.StringUtils;
import app.ui.Theme;
import tasks.ScrollToKeyRunnable;
import text.StringChecks;

public class BookmarkScreen {
    public Button moreButton;
    /**
     * Holds the latest coroutine job launched, either by fetchPage or by the pending item action
     * in buildUi.
     */
    public Job loadJob;
    public TaskHandle taskHandle;
    public Dialog dialog;
    /**
     * While true, fetchPage returns at once without doing anything.
     */
    public boolean paused;
    /**
     * fetchPage sets this before launching its task, so further fetchPage calls return at the
     * first check while it stays true.
     */
    public boolean loading;
    /**
     * The grid and the view fields below are assigned only in buildUi; every method that reads
     * them throws an uninitialized-property exception if buildUi has not run.
     */
    public RecyclerView gridView;
    public GridLayoutManager gridLayoutManager;
    public FrameLayout statusContainer;
    public TextView countView;
    public TextView selectionView;
    public Button backButton;
    public final Activity activity;
    public final CoroutineScope scope;
    public final ApiClient apiClient;
    public final AuthStore authStore;
    public final Function1 onNavigate;
    public final ResettableState state;
    /**
     * The constructor fixes this at null and unavailable at false; together they choose the
     * preview and retry branches in buildUi and fetchPage.
     */
    public final TitlePage previewPage;
    public final boolean unavailable;
    public final String navKey;
    public final String heading;
    public final String subtitle;
    public final Function0 onBack;
    public final Function1 itemCallback;
    public final Theme uiFactory;
    public final ViewFactory layoutFactory;
    public final ItemAdapter adapter;
    /**
     * Key of an item still waiting for focus: it starts at state.selectedKey, scrollToKey sets it
     * and clears it once a row takes focus, and buildUi clears it when the account changes.
     */
    public String currentKey;

    // The bits of mask mark the arguments that take their default value.
    public BookmarkScreen(Activity activity, LifecycleCoroutineScopeImpl scope, ApiClient apiClient,
            AuthStore authStore, Function1 onNavigate, ResettableState state, String navKey,
            String heading, String subtitle, Function0 onBack, Function1 itemCallback, int mask) {
        // Bits 0x20, 0x100, 0x200 and 0x400 replace state, navKey, heading and subtitle; the null
        // checks run afterwards, so a defaulted argument may be passed as null.
        if ((mask & 0x20) != 0) {
            state = new ResettableState();
        }
        if ((mask & 0x100) != 0) {
            navKey = "account";
        }
        if ((mask & 0x200) != 0) {
            heading = "\u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627\u06cc \u0645\u0646";
        }
        if ((mask & 0x400) != 0) {
            subtitle = "\u062f\u0627\u0633\u062a\u0627\u0646\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0628\u0631\u0627\u06cc \u0628\u0639\u062f \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647\u200c\u0627\u06cc\u062f";
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(navKey, "navKey");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        // Bit 0x800 discards the given onBack, so the back buttons fall back to the label they use
        // when onBack is null.
        Function0 backCallback = (mask & 0x800) != 0 ? null : onBack;
        this.activity = activity;
        this.scope = scope;
        this.apiClient = apiClient;
        this.authStore = authStore;
        this.onNavigate = onNavigate;
        this.state = state;
        this.previewPage = null;
        this.unavailable = false;
        this.navKey = navKey;
        this.heading = heading;
        this.subtitle = subtitle;
        this.onBack = backCallback;
        this.itemCallback = itemCallback;
        this.uiFactory = new Theme(activity);
        // The Theme's viewFactory is cast here, so it must be a ViewFactory or construction fails.
        this.layoutFactory = (ViewFactory) uiFactory.viewFactory;
        this.adapter = new ItemAdapter(this);
        this.currentKey = state.selectedKey;
    }

    // Removes the item from the list and moves the selection to a neighbouring item.
    public static final void removeAndSelectNext(BookmarkScreen screen, JSONObject removed) {
        // Steps run in this order: find the removed item's old index, note whether the grid held
        // focus, drop the item, choose the new selection, then refill or redraw. Items match on
        // itemKey, so every item sharing the removed type:id key goes.
        ResettableState pickerState = screen.state;
        List itemsList = pickerState.items;
        List emptyList = EmptyList.INSTANCE;
        if (itemsList == null) {
            itemsList = emptyList;
        }
        Iterator iterator = itemsList.iterator();
        int removedIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                removedIndex = -1;
                break;
            }
            // removedIndex ends as the removed item's position in the old list, which is also the
            // position of the item that followed it once it is gone; an unknown item gives -1,
            // which is clamped to 0.
            if (Intrinsics.areEqual(itemKey((JSONObject) iterator.next()), itemKey(removed))) {
                break;
            }
            removedIndex++;
        }
        if (removedIndex < 0) {
            removedIndex = 0;
        }
        RecyclerView grid = screen.gridView;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        // Focus is read before updateView swaps the adapter's items, because the rebind can drop
        // focus from the grid.
        boolean hadFocusOnBookmarkScreen = grid.hasFocus();
        String currentSelectionKey = pickerState.selectedKey;
        ArrayList updatedItems = new ArrayList<>();
        Iterator selectedItemsIterator = itemsList.iterator();
        while (selectedItemsIterator.hasNext()) {
            Object item = selectedItemsIterator.next();
            if (!Intrinsics.areEqual(itemKey((JSONObject) item), itemKey(removed))) {
                updatedItems.add(item);
            }
        }
        pickerState.items = updatedItems;

        String nextKey = null;
        boolean isCurrentSelectionAvailable = false;
        // The selection survives when its key is still in the list, for example when a different
        // item was removed.
        if (currentSelectionKey != null) {
            Iterator remainingIterator = updatedItems.iterator();
            while (remainingIterator.hasNext()) {
                if (Intrinsics.areEqual(itemKey((JSONObject) remainingIterator.next()), currentSelectionKey)) {
                    isCurrentSelectionAvailable = true;
                    break;
                }
            }
        }
        if (isCurrentSelectionAvailable) {
            nextKey = currentSelectionKey;
        } else {
            // Otherwise the neighbour at removedIndex is chosen, clamped to the last index. For
            // [a, b, c] with b removed, the list is [a, c], index 1 picks c; with c removed, the
            // list is [a, b], index 2 clamps to 1 and picks b.
            List remaining = pickerState.items;
            if (remaining != null) {
                int lastItemIndex = CollectionUtils.lastIndex(remaining);
                // When the list becomes empty, lastIndex is -1 and the index used is -1, so no
                // neighbour is found and nextKey stays null.
                JSONObject neighbour = (JSONObject) ListUtils.getOrNull(
                        removedIndex > lastItemIndex ? lastItemIndex : removedIndex, remaining);
                if (neighbour != null) {
                    nextKey = itemKey(neighbour);
                }
            }
        }
        pickerState.selectedKey = nextKey;

        List currentItems = pickerState.items;
        // An emptied list that has a further page loads that page in place and returns; updateView
        // and the refocus are left to the load.
        if ((currentItems == null ? emptyList : currentItems).isEmpty()) {
            Integer nextPage = pickerState.nextPage;
            if (nextPage != null) {
                screen.fetchPage(nextPage, false);
                return;
            }
        }
        // currentKey is synced with the new selection before the redraw, so a later restore aims
        // at the neighbour and not at the removed item.
        screen.currentKey = pickerState.selectedKey;
        screen.updateView(false);
        // Focus moves to the new selection only if the grid held it before, so a removal made
        // while focus was elsewhere does not pull focus into the grid.
        if (hadFocusOnBookmarkScreen) {
            List afterItems = pickerState.items;
            if (!(afterItems != null ? afterItems : emptyList).isEmpty()) {
                String selectedKey = pickerState.selectedKey;
                if (selectedKey != null) {
                    screen.scrollToKey(selectedKey);
                }
            }
        }
    }

    /**
     * Builds the identity used for every comparison in this screen; for example
     * {"type":"movie","id":"12"} gives "movie:12", so items of different types may share an id.
     */
    public static String itemKey(JSONObject item) {
        return StringUtils.concat(item.optString("type"), ":", item.optString("id"));
    }

    /** The key of an item as the rows compare it: its type:id key. */
    public static String keyOf(JSONObject item) {
        return itemKey(item);
    }

    /** The client the removals and bookmark checks go through. */
    public final ApiClient getStore() {
        return apiClient;
    }

    /** The view builder, as the bookmark check names it. */
    public final ViewFactory getUi() {
        return layoutFactory;
    }

    public final void removeAndSelectNext(JSONObject removed) {
        removeAndSelectNext(this, removed);
    }

    /**
     * Bit 4 defaults retry to false and bit 8 defaults noButton to false, so mask 12 shows a back
     * button and mask 4 with noButton true shows no button. The grid and the more button are
     * hidden (8 is View.GONE) and the status frame is shown (0 is View.VISIBLE), with its old card
     * removed.
     */
    public static void showStatus(BookmarkScreen screen, String title, String message, boolean retry,
            boolean noButton, int mask) {
        if ((mask & 4) != 0) {
            retry = false;
        }
        if ((mask & 8) != 0) {
            noButton = false;
        }
        RecyclerView grid = screen.gridView;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        grid.setVisibility(8);
        FrameLayout statusView = screen.statusContainer;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        statusView.setVisibility(0);
        Button more = screen.moreButton;
        if (more == null) {
            Intrinsics.throwUninitializedPropertyAccessException("more");
            throw null;
        }
        more.setVisibility(8);
        statusView.removeAllViews();
        Theme uiStyle = screen.uiFactory;
        Button button;
        // A retry button takes precedence over noButton; without retry, the back button's label
        // depends on whether an onBack callback was given.
        if (retry) {
            button = uiStyle.createButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", null,
                    new ActionCallback2(screen, 2));
        } else if (!noButton) {
            button = uiStyle.createButton(screen.onBack == null
                    ? "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u062d\u0633\u0627\u0628"
                    : "\u0628\u0627\u0632\u06af\u0634\u062a", "back", new ActionCallback2(screen, 3));
        } else {
            button = null;
        }
        // The card fills the frame's width (-1, MATCH_PARENT) and wraps its content's height (-2,
        // WRAP_CONTENT).
        statusView.addView(uiStyle.createStatusCard(title, message, "bookmark", button),
                new FrameLayout.LayoutParams(-1, -2));
        // The focus request is posted so that it runs after the card has been attached and laid
        // out.
        if (!noButton && button != null) {
            button.post(new FocusRunnable(button, 3));
        }
    }

    /**
     * Looks the key up in the adapter's current items, not in state.items, so the position matches
     * the rows the grid holds; an unknown key returns with currentKey left unchanged.
     */
    public final void scrollToKey(String key) {
        Iterator iterator = adapter.getItems().iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (Intrinsics.areEqual(itemKey((JSONObject) iterator.next()), key)) {
                break;
            }
            position++;
        }
        if (position < 0) {
            return;
        }
        // currentKey keeps the target while focus is still pending, and is cleared only when the
        // row's first child actually accepts focus.
        currentKey = key;
        RecyclerView grid = this.gridView;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        // G may return null for a row that is not bound yet, for example one scrolled off screen;
        // that case falls through to the scroll below.
        ViewHolder viewHolder = grid.G(position);
        View itemView = viewHolder != null ? viewHolder.itemView : null;
        ViewGroup group = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        View child = group != null ? group.getChildAt(0) : null;
        if (child != null && child.requestFocus()) {
            currentKey = null;
            return;
        }
        LinearLayoutManager manager = this.gridLayoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manager");
            throw null;
        }
        // l0 is given the position before the runnable is posted, so the runnable runs after this
        // call on the grid's queue.
        manager.l0(position);
        RecyclerView gridAfterScroll = this.gridView;
        if (gridAfterScroll == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        // Focuses the item once the grid has scrolled to it.
        gridAfterScroll.post(new ScrollToKeyRunnable(this, key, position, 8));
    }

    public final void fetchPage(int page, boolean append) {
        // A call while a load is running or while paused is ignored outright, with no status
        // shown.
        if (!loading && !paused) {
            TitlePage preview = this.previewPage;
            boolean unavailable = this.unavailable;
            // Only the account path fetches; with a preview page and no unavailable flag, the call
            // does nothing.
            if (preview == null && !unavailable) {
                TvAccount account = authStore.loadAuth();
                String token;
                if (account != null) {
                    token = account.token;
                } else {
                    token = null;
                }
                // A missing or blank token shows a status card with a back button (mask 12)
                // instead of fetching, and leaves loading false.
                if (token == null || StringChecks.isBlank(token)) {
                    showStatus(this, "\u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u0634\u0648\u06cc\u062f",
                            "\u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627\u06cc \u0634\u0645\u0627 \u067e\u0633 \u0627\u0632 \u0648\u0631\u0648\u062f \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0627\u0633\u062a.",
                            false, false, 12);
                    return;
                }
                loading = true;
                // Appending keeps the grid visible and only disables the more button with a
                // waiting label; a fresh load replaces the grid with a status card that has no
                // button (mask 4 with noButton true).
                if (append) {
                    Button more = moreButton;
                    if (more == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("more");
                        throw null;
                    }
                    more.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026");
                    more.setEnabled(false);
                } else {
                    showStatus(this, "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u062c\u0645\u0648\u0639\u0647 \u0634\u0645\u0627",
                            "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u0634\u0645\u0627 \u062a\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u062f\u06cc\u06af\u0631 \u0622\u0645\u0627\u062f\u0647\u200c\u0627\u0646\u062f.",
                            false, true, 4);
                }
                // The task receives the page, the token and the append flag, and its job is kept
                // in loadJob.
                FetchPageTask task = new FetchPageTask(this, page, token, append, null);
                loadJob = CoroutineLauncher.launch(scope, null, task, 3);
                return;
            }
            // The unavailable branch shows a retry card (mask 8 with retry true) and starts no
            // load.
            if (unavailable) {
                showStatus(this, "\u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",
                        "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                        true, false, 8);
            }
        }
    }

    /**
     * Redraws from state.items alone and never fetches; restoreSelection also restores the scroll
     * position and focus after a rebuild.
     */
    public final void updateView(boolean restoreSelection) {
        ResettableState resettableState = this.state;
        List items = resettableState.items;
        List emptyList = EmptyList.INSTANCE;
        if (items == null) {
            items = emptyList;
        }
        boolean empty = items.isEmpty();
        String suffix = "";
        ItemAdapter itemAdapter = adapter;
        // An empty list clears the adapter and the selection text and shows a status card with a
        // back button, keeping the grid hidden.
        if (empty) {
            itemAdapter.setItems(emptyList);
            TextView count = this.countView;
            if (count == null) {
                Intrinsics.throwUninitializedPropertyAccessException("count");
                throw null;
            }
            count.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a");
            TextView selection = this.selectionView;
            if (selection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selection");
                throw null;
            }
            selection.setText("");
            showStatus(this, "\u062f\u0627\u0633\u062a\u0627\u0646 \u0628\u0639\u062f\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                    "\u062f\u0631 \u0635\u0641\u062d\u0647 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0633\u0631\u06cc\u0627\u0644\u060c \u0622\u0646 \u0631\u0627 \u0628\u0647 \u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f.",
                    false, false, 12);
            return;
        }
        FrameLayout statusView = statusContainer;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        statusView.setVisibility(8);
        RecyclerView grid = this.gridView;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        grid.setVisibility(0);
        TextView count = this.countView;
        if (count == null) {
            Intrinsics.throwUninitializedPropertyAccessException("count");
            throw null;
        }
        // The count line is the formatted item count followed by a label, plus a suffix only while
        // nextPage is non-null, which marks that more pages exist.
        Integer itemCount = items.size();
        count.setText(ViewFactory.formatNumber(itemCount)
                + " \u0639\u0646\u0648\u0627\u0646 \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0634\u0627\u06cc \u0628\u0639\u062f\u06cc"
                + (resettableState.nextPage != null ? " \u0648 \u0628\u06cc\u0634\u062a\u0631" : suffix));
        itemAdapter.setItems(items);
        Button more = moreButton;
        if (more == null) {
            Intrinsics.throwUninitializedPropertyAccessException("more");
            throw null;
        }
        // The more button is visible only while a next page exists, and its label is reset here
        // because fetchPage changes it during an append.
        more.setVisibility(resettableState.nextPage != null ? 0 : 8);
        more.setText("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631");
        if (restoreSelection) {
            LinearLayoutManager manager = this.gridLayoutManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            // The saved scroll position is applied first, so a row that is already bound can take
            // focus in scrollToKey without waiting for a scroll.
            manager.l0(resettableState.scrollPosition);
            String key = currentKey;
            // The key to restore is chosen in order: the pending currentKey, then
            // state.selectedKey, then the first item, which exists because the list is not empty
            // here.
            if (key == null) {
                key = resettableState.selectedKey;
                if (key == null) {
                    key = itemKey((JSONObject) ListUtils.first(items));
                }
            }
            scrollToKey(key);
        }
    }

    public final void buildUi() {
        AuthStore store = this.authStore;
        boolean unavailable = this.unavailable;
        TitlePage preview = this.previewPage;
        String owner;
        // The owner is the account token, or the label "preview" when a preview or the unavailable
        // flag is set.
        if (preview == null && !unavailable) {
            TvAccount account = store.loadAuth();
            if (account != null) {
                owner = account.token;
            } else {
                owner = null;
            }
        } else {
            owner = "preview";
        }
        ResettableState resettableState = this.state;
        // Cached items belong to the owner they were loaded for: another token, including a change
        // between a token and null, resets the state and drops the pending focus key. Two null
        // owners count as equal and keep the state.
        if (!Intrinsics.areEqual(resettableState.label, owner)) {
            resettableState.reset();
            resettableState.label = owner;
            currentKey = null;
        }
        ViewFactory viewFactory = layoutFactory;
        LinearLayout backgroundLayout = viewFactory.createColumnLayout();
        // 1 is View.LAYOUT_DIRECTION_RTL, so rows and margins mirror, with start on the right.
        backgroundLayout.setLayoutDirection(1);
        Theme uiStyle = this.uiFactory;
        backgroundLayout.setBackground(uiStyle.getBackground());
        Button backNavigationButton = this.backButton = uiStyle.createButton(onBack == null
                ? "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u062d\u0633\u0627\u0628"
                : "\u0628\u0627\u0632\u06af\u0634\u062a", "back", new ActionCallback2(this, 1));
        backgroundLayout.addView(uiStyle.createHeader(heading, subtitle, backNavigationButton));
        LinearLayout horizontalLayout = viewFactory.createRowLayout();
        horizontalLayout.setBackground(Theme.createPanelBackground(uiStyle, true, false, 2));
        horizontalLayout.setPadding(viewFactory.dpToPx(16), viewFactory.dpToPx(12), viewFactory.dpToPx(16),
                viewFactory.dpToPx(12));
        ImageView listIconView = Theme.createIconView(uiStyle, "bookmark", 0, 6);
        ViewGroup.MarginLayoutParams iconLayoutParameters = viewFactory.createLayoutParams(40, 40, 0);
        iconLayoutParameters.setMarginEnd(viewFactory.dpToPx(12));
        horizontalLayout.addView(listIconView, iconLayoutParameters);
        ViewGroup titleColumn = viewFactory.createColumnLayout();
        titleColumn.addView(countView = viewFactory.createTextView(
                "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u0634\u0645\u0627", 15.0F,
                uiStyle.titleColor, true));
        TextView selectionHint = ViewFactory.createStyledTextView(layoutFactory,
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0631\u0627\u06cc \u062c\u0632\u0626\u06cc\u0627\u062a  \u00b7  \u0646\u06af\u0647\u200c\u062f\u0627\u0634\u062a\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0631\u0627\u06cc \u062d\u0630\u0641",
                10.0F, uiStyle.subtitleColor, false, 8);
        LinearLayout.LayoutParams subtitleParams = viewFactory.createLayoutParams(-1, -2, 0);
        subtitleParams.topMargin = viewFactory.dpToPx(6);
        titleColumn.addView(selectionHint, subtitleParams);
        LinearLayout.LayoutParams columnParams = viewFactory.createLayoutParams(0, -2, 0);
        columnParams.weight = 1.0F;
        horizontalLayout.addView(titleColumn, columnParams);
        horizontalLayout.addView(ViewFactory.createStyledTextView(layoutFactory,
                "\u0645\u062c\u0645\u0648\u0639\u0647 \u0634\u062e\u0635\u06cc", 10.0F, uiStyle.labelColor, false, 8));
        LinearLayout.LayoutParams horizontalMargins = viewFactory.createLayoutParams(-1, -2, 0);
        horizontalMargins.setMarginStart(viewFactory.dpToPx(viewFactory.getHorizontalPadding()));
        horizontalMargins.setMarginEnd(viewFactory.dpToPx(viewFactory.getHorizontalPadding()));
        horizontalMargins.bottomMargin = viewFactory.dpToPx(8);
        backgroundLayout.addView(horizontalLayout, horizontalMargins);
        Activity hostActivity;
        FrameLayout statusFrame = new FrameLayout(hostActivity = this.activity);
        statusFrame.setVisibility(8);
        statusFrame.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(12),
                viewFactory.dpToPx(viewFactory.getHorizontalPadding()), 0);
        statusContainer = statusFrame;
        // The status frame and the grid frame both take height 0 and weight 1 in the column, so
        // whichever is visible fills the space between the info row and the footer.
        LinearLayout.LayoutParams statusParams = viewFactory.createLayoutParams(-1, 0, 0);
        statusParams.weight = 1.0F;
        backgroundLayout.addView(statusFrame, statusParams);
        int widthPixels = hostActivity.getResources().getDisplayMetrics().widthPixels;
        float density = hostActivity.getResources().getDisplayMetrics().density;
        this.gridLayoutManager = new GridLayoutManager(ViewFactory.getColumnCount(viewFactory));
        RecyclerView grid = new RecyclerView(hostActivity, null);
        grid.setId(View.generateViewId());
        GridLayoutManager manager = this.gridLayoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manager");
            throw null;
        }
        grid.setLayoutManager(manager);
        grid.setAdapter(adapter);
        // The item animator is removed, so item changes are applied without animation.
        grid.setItemAnimator(null);
        grid.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(8),
                viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(12));
        // The grid is clipped to its padding, and its frame below also clips, so rows scrolling
        // under the padding are not drawn there.
        grid.setClipToPadding(true);
        grid.h(new SpacingItemDecoration(7, this));
        this.gridView = grid;
        ViewGroup gridFrame = new FrameLayout(hostActivity);
        gridFrame.setClipChildren(true);
        gridFrame.setClipToPadding(true);
        RecyclerView gridRef = this.gridView;
        if (gridRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grid");
            throw null;
        }
        gridFrame.addView(gridRef, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout.LayoutParams gridParams = viewFactory.createLayoutParams(-1, 0, 0);
        gridParams.weight = 1.0F;
        backgroundLayout.addView(gridFrame, gridParams);
        LinearLayout footerContent = viewFactory.createRowLayout();
        footerContent.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(6),
                viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(16));
        TextView selectionText = ViewFactory.createStyledTextView(layoutFactory, "", 10.0F, uiStyle.subtitleColor,
                false, 8);
        selectionText.setMaxLines(1);
        selectionText.setEllipsize(TextUtils.TruncateAt.END);
        selectionView = selectionText;
        LinearLayout.LayoutParams selectionParams = viewFactory.createLayoutParams(0, -2, 0);
        selectionParams.weight = 1.0F;
        footerContent.addView(selectionText, selectionParams);
        Button showMoreButton = uiStyle.createButton("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631", null,
                new ActionCallback2(this, 0));
        // The more button starts hidden (8 is View.GONE); updateView shows it once the state has a
        // next page.
        showMoreButton.setVisibility(8);
        moreButton = showMoreButton;
        showMoreButton.setOnKeyListener(new KeyNavListener2(this, 0));
        Button more = moreButton;
        if (more == null) {
            Intrinsics.throwUninitializedPropertyAccessException("more");
            throw null;
        }
        footerContent.addView(more, viewFactory.createLayoutParams(140, 34, 0));
        backgroundLayout.addView(footerContent, viewFactory.createLayoutParams(-1, 54, 0));
        Button back = this.backButton;
        if (back == null) {
            Intrinsics.throwUninitializedPropertyAccessException("back");
            throw null;
        }
        back.setOnKeyListener(new KeyNavListener2(this, 1));
        // The built column is wrapped in a MobileNavigationShell with navKey and onNavigate and
        // set as the activity's whole content, so later status and grid changes happen inside that
        // view tree.
        hostActivity.setContentView(new MobileNavigationShell(hostActivity, backgroundLayout, navKey, onNavigate));
        if (unavailable) {
            showStatus(this, "\u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",
                    "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                    true, false, 8);
        } else if (preview != null) {
            // Preview items seed the state only when it holds none yet, so items already kept in
            // the state take precedence over the preview.
            if (resettableState.items == null) {
                resettableState.items = preview.items;
                resettableState.nextPage = preview.nextPage;
            }
            updateView(true);
        } else if (resettableState.items != null) {
            updateView(true);
            if (resettableState.pendingAction) {
                // The flag is cleared before anything else, so the pending action runs at most
                // once even if no item or token is found.
                resettableState.pendingAction = false;
                List items = resettableState.items;
                Iterator iterator = (items == null ? EmptyList.INSTANCE : items).iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(itemKey((JSONObject) match), resettableState.selectedKey));
                JSONObject selected = (JSONObject) match;
                if (selected == null) {
                    return;
                }
                TvAccount account = store.loadAuth();
                if (account != null) {
                    String token = account.token;
                    // Without an account or a token the action is dropped; the flag has already
                    // been cleared, so it is not retried.
                    if (token == null) {
                        return;
                    }
                    ItemActionTask task = new ItemActionTask(this, selected, token, null);
                    loadJob = CoroutineLauncher.launch(this.scope, null, task, 3);
                }
                return;
            }
        } else {
            // With nothing cached and neither preview nor unavailable set, the screen starts from
            // page 1 as a fresh load, showing the loading card.
            fetchPage(1, false);
        }
    }
}
