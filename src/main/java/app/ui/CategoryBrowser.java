/*
 * Builds and drives a category grid screen whose content area switches between a loading spinner,
 * a result grid and an error message with a retry button. showLoading puts up the spinner, marks
 * loadState empty and starts a CategoryLoader job. showResults renders the stored list, and falls
 * back to showError when the list is empty. The shared state object keeps the list in items, a
 * saved first index in q, a pixel offset in r and a selected id in t. saveScrollPosition writes q
 * and r, and showResults reads them back. The isEmpty flag on loadState gates saving, so a
 * position is saved only while results are showing.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridador.mobile.MainActivity;

import java.util.Iterator;
import java.util.List;

public final class CategoryBrowser {
    /**
     * These view fields start null until they are set. Every method that reads one checks it
     * first, and the throw null after each check means a call made before the views exist stops
     * instead of continuing.
     */
    public RecyclerView grid;
    public GridLayoutManager manager;
    public LinearLayout panel;
    public TextView countLabel;
    public ImageButton refreshButton;
    /**
     * Holds the job from the latest showLoading call. A new call passes the old job s(null) before
     * replacing it, so this field only ever holds the newest job.
     */
    public w4.r1_2 loadJob;
    public boolean pendingRestore;
    public final Activity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient api;
    public final o4.a_2 onRetry;
    /**
     * Shared state: items holds the category list, q and r hold the first index and pixel offset
     * saved by saveScrollPosition, and t holds an id that showResults matches against the list.
     */
    public final androidx.activity.result.g_2 state;
    public final o4.Function1 onPick;
    public final o4.l_2 onClose;
    public final ViewFactory viewFactory;
    public final FrameLayout root;
    public final LinearLayout content;
    public final ContentAdapter loadState;
    public final int columns;

    public CategoryBrowser(MainActivity activity, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, ApiClient apiClient, androidx.activity.w_2 retryCallback, androidx.activity.result.g_2 g_2Var, o4.Function1 callbackAdapter, o4.l_2 activityCallback2) {
        e4.c_2.i(activity, "activity");
        e4.c_2.i(g_2Var, "state");
        this.activity = activity;
        this.scope = lifecycleCoroutineScopeImpl;
        this.api = apiClient;
        this.onRetry = retryCallback;
        this.state = g_2Var;
        this.onPick = callbackAdapter;
        this.onClose = activityCallback2;
        this.viewFactory = new ViewFactory(activity);
        this.root = new FrameLayout(activity);
        this.content = viewFactory.createColumnLayout();
        this.loadState = new ContentAdapter(this);
        // The column count starts from (screen width in dp − 24) / 180 in integer division, then
        // e4.c_2.m is applied with 2 and 6. For a 744 dp screen the first step gives 720 / 180 =
        // 4.
        this.columns = e4.c_2.m((viewFactory.getScreenWidthDp() - 24) / 180, 2, 6);
    }

    /**
     * Resets the content area to a spinner and status text, then starts a fresh CategoryLoader.
     * Calling it again while a load is running replaces the stored job.
     */
    public final void showLoading() {
        w4.h1_2 job = this.loadJob;
        if (job != null) {
            job.s(null);
        }
        View refresh = this.refreshButton;
        if (refresh == null) {
            e4.c_2.W("refresh");
            throw null;
        }
        // The refresh button is disabled and faded to 0.45 alpha while the spinner shows.
        refresh.setEnabled(false);
        View refresh2 = this.refreshButton;
        if (refresh2 == null) {
            e4.c_2.W("refresh");
            throw null;
        }
        refresh2.setAlpha(0.45f);
        ViewGroup viewGroup = this.content;
        // Everything in content is removed, so an earlier grid or error message is dropped before
        // the spinner goes in.
        viewGroup.removeAllViews();
        ProgressBar progressBar = new ProgressBar(this.activity);
        ViewFactory viewFactory = this.viewFactory;
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(viewFactory.accentColor));
        viewGroup.addView(progressBar, viewFactory.createLayoutParams(34, 34, 0));
        TextView createText = ViewFactory.createText(viewFactory, "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627\u2026", 14.0f, viewFactory.borderColor, false, 8);
        LinearLayout.LayoutParams createLayoutParams = viewFactory.createLayoutParams(-2, -2, 0);
        createLayoutParams.topMargin = viewFactory.dpToPx(18);
        viewGroup.addView(createText, createLayoutParams);
        TextView textView = this.countLabel;
        if (textView == null) {
            e4.c_2.W("count");
            throw null;
        }
        textView.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026");
        ContentAdapter adapter = this.loadState;
        // Setting isEmpty before update() makes saveScrollPosition skip during loading, so the
        // position saved from the last result grid is kept.
        adapter.isEmpty = true;
        adapter.update();
        // The new job is stored so that the next showLoading call can hand it s(null) first.
        this.loadJob = g4.g_2.s(this.scope, null, new CategoryLoader(this, null), 3);
    }

    /**
     * Records where the grid is scrolled into state, for showResults to restore. It does nothing
     * when there is no grid, when loadState is empty (spinner or error showing), or when the list
     * is null or empty. A saved position is therefore never overwritten from a screen without
     * results.
     */
    public final void saveScrollPosition() {
        int offset;
        if (this.grid == null || this.loadState.isEmpty) {
            return;
        }
        androidx.activity.result.g_2 StateCache = this.state;
        List list = (List) StateCache.items;
        if (list == null || list.isEmpty()) {
            return;
        }
        GridLayoutManager gridLayoutManager = this.manager;
        if (gridLayoutManager == null) {
            e4.c_2.W("manager");
            throw null;
        }
        // A negative index from H0() is stored as 0, so q is never negative.
        int firstVisible = gridLayoutManager.H0();
        StateCache.q = firstVisible >= 0 ? firstVisible : 0;
        GridLayoutManager gridLayoutManager2 = this.manager;
        if (gridLayoutManager2 == null) {
            e4.c_2.W("manager");
            throw null;
        }
        // The offset is the item view's top minus the grid's top padding. When q(...) returns no
        // view, the offset is 0. For example, a view at top 40 with padding 16 stores r = 24.
        View findViewByPosition = gridLayoutManager2.q(StateCache.q);
        if (findViewByPosition != null) {
            int top = findViewByPosition.getTop();
            RecyclerView recyclerView = this.grid;
            if (recyclerView == null) {
                e4.c_2.W("grid");
                throw null;
            }
            offset = top - recyclerView.getPaddingTop();
        } else {
            offset = 0;
        }
        StateCache.r = offset;
    }

    /**
     * Shows the item count, then shows either the error screen for an empty list or the grid
     * restored to the saved index and offset. Outside touch mode it also picks an id for a posted
     * runnable.
     */
    public final void showResults() {
        androidx.activity.result.g_2 StateCache = this.state;
        List list = (List) StateCache.items;
        // A null item list is replaced by d4.o_2.q, so the count and the empty check below still
        // run.
        if (list == null) {
            list = d4.o_2.q;
        }
        TextView textView = this.countLabel;
        if (textView == null) {
            e4.c_2.W("count");
            throw null;
        }
        textView.setText(ViewFactory.valueToString(Integer.valueOf(list.size())).concat(" \u062f\u0646\u06cc\u0627 \u0628\u0631\u0627\u06cc \u06a9\u0634\u0641 \u06a9\u0631\u062f\u0646"));
        // An empty list goes to showError with its own title, message and button label, and the
        // method stops there.
        if (list.isEmpty()) {
            showError("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627 \u0628\u0647\u200c\u0632\u0648\u062f\u06cc \u0627\u06cc\u0646\u062c\u0627 \u0647\u0633\u062a\u0646\u062f", "\u0628\u0631\u0627\u06cc \u062f\u06cc\u062f\u0646 \u062a\u0627\u0632\u0647\u200c\u062a\u0631\u06cc\u0646 \u062f\u0633\u062a\u0647\u200c\u0647\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646.", "\u0628\u0631\u0631\u0633\u06cc \u062f\u0648\u0628\u0627\u0631\u0647");
            return;
        }
        ContentAdapter adapter = this.loadState;
        adapter.isEmpty = false;
        adapter.update();
        // The saved index q is passed to e4.c_2.m with bounds 0 and size − 1 (0 and 4 for five
        // items). The result, together with offset r, goes to X0.
        int position = e4.c_2.m(StateCache.q, 0, list.size() - 1);
        GridLayoutManager gridLayoutManager = this.manager;
        if (gridLayoutManager == null) {
            e4.c_2.W("manager");
            throw null;
        }
        gridLayoutManager.X0(position, StateCache.r);
        RecyclerView recyclerView = this.grid;
        if (recyclerView == null) {
            e4.c_2.W("grid");
            throw null;
        }
        // The id choice and the posted runnable happen only outside touch mode. With touch input
        // the method ends after the scroll call.
        if (recyclerView.isInTouchMode()) {
            return;
        }
        // The saved id t is kept only if some category in the list has that id. Otherwise, or when
        // t is null, the id of d4.m_2.o0(list) is used. The list is non-empty here because the
        // empty case returned above.
        String str = (String) StateCache.t;
        if (str != null) {
            boolean found = false;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (e4.c_2.b(((BrowseCategory) it.next()).id, str)) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                str = null;
            }
            if (str == null) {
                str = ((BrowseCategory) d4.m_2.o0(list)).id;
            }
        } else {
            str = ((BrowseCategory) d4.m_2.o0(list)).id;
        }
        RecyclerView recyclerView2 = this.grid;
        if (recyclerView2 != null) {
            // post queues the runnable on the grid's message queue, so it runs after this method
            // has returned. It receives this screen, the chosen id and the list.
            recyclerView2.post(new androidx.fragment.app.d_2(this, str, list));
        } else {
            e4.c_2.W("grid");
            throw null;
        }
    }

    /**
     * Replaces the content area with a title, a message and a button labelled str2 and tagged
     * "refresh". It marks loadState empty, so scroll positions stop being saved.
     */
    public final void showError(String str, String message, String str2) {
        // Focus is read before removeAllViews, since removing a focused child takes the focus away
        // with it.
        boolean isFocused = root.hasFocus();
        ViewGroup viewGroup = content;
        viewGroup.removeAllViews();
        TextView textView = ViewFactory.createText(viewFactory, str, 19.0f, 0, true, 4);
        textView.setGravity(17);
        viewGroup.addView(textView);
        TextView createText = ViewFactory.createText(viewFactory, message, 13.0f, viewFactory.borderColor, false, 8);
        createText.setGravity(17);
        LinearLayout.LayoutParams createLayoutParams = viewFactory.createLayoutParams(-1, -2, 0);
        createLayoutParams.topMargin = viewFactory.dpToPx(12);
        viewGroup.addView(createText, createLayoutParams);
        View createButton = viewFactory.createButton(str2, "refresh", true, new androidx.lifecycle.j0_2(3, this));
        LinearLayout.LayoutParams createLayoutParams2 = viewFactory.createLayoutParams(165, 48, 0);
        createLayoutParams2.topMargin = viewFactory.dpToPx(22);
        viewGroup.addView(createButton, createLayoutParams2);
        ContentAdapter adapter = this.loadState;
        adapter.isEmpty = true;
        adapter.update();
        // f_2(this, 24, button) is posted to the button only when root held focus before the
        // rebuild and the grid is not in touch mode. In this branch the grid must already exist,
        // or the null check stops the call.
        if (isFocused) {
            RecyclerView recyclerView = this.grid;
            if (recyclerView == null) {
                e4.c_2.W("grid");
                throw null;
            }
            if (!recyclerView.isInTouchMode()) {
                createButton.post(new androidx.fragment.app.f_2(this, 24, createButton));
            }
        }
    }

    /** True once the activity shows another screen, so a late load leaves this one alone. */
    public final boolean getViewDestroyed() {
        return ((MainActivity) this.activity).categoriesScreen != this;
    }
}
