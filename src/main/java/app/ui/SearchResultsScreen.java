/*
 * Drives a searchable, role-filtered people grid whose query, role, paging and scroll position
 * live in the shared ArtistsState. startSearch resets that state and calls fetchResults(false),
 * which shows a full status panel and stores a new job in loadJob. fetchResults(true) appends the
 * next page behind a footer spinner, and maybeLoadNextPage calls it near the grid's end.
 * renderResults pushes state.people into the adapter, and save/restoreScrollPosition copy the grid
 * position to and from state. The view fields are not set by the constructor, and most methods end
 * in a throw if the one they need is still null.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c3.ApplyOwner;
import c4.Pair;
import com.bridador.mobile.MainActivity;
import d4.EmptyList;
import o4.Function1;
import o4.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchResultsScreen {
    /**
     * Handle for the latest load. fetchResults calls s(null) on it before replacing it, and its
     * a() result stops paging.
     */
    public w4.r1_2 loadJob;
    public TextView count;
    public EditText queryView;
    public ImageView clearFilters;
    public LinearLayout header;
    /**
     * Upper limit for how far updateHeaderOffset slides the header; no method here assigns it.
     */
    public int headerHeight;
    public LinearLayout status;
    public LinearLayout footer;
    public RecyclerView grid;
    public GridLayoutManager manager;
    public final Activity hostActivity;
    public final CoroutineScope scope;
    public final ItemRepository repository;
    public final Function1 itemCallback;
    public final Function2 actionCallback;
    public final ArtistsState state;
    public final ViewFactory viewFactory;
    public final ApplyOwner buttonStyler;
    /**
     * Pairs of a role key and a display label; the keys are "all", "actor" and "director".
     */
    public final List filters;
    /**
     * Maps a role key to its filter Button; updateFilterButtons walks it in insertion order.
     */
    public final LinkedHashMap filterButtons;
    public final ItemAdapter adapter;
    /**
     * Starts from state.focusId and is cleared together with it on every new search.
     */
    public String currentFocusId;

    public SearchResultsScreen(MainActivity mainActivity, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, ItemRepository itemRepository, CallbackAdapter callbackAdapter, PersonCardAnimation personCardAnimation, ArtistsState artistsState) {
        e4.c_2.i(mainActivity, "activity");
        e4.c_2.i(itemRepository, "repository");
        this.hostActivity = mainActivity;
        this.scope = lifecycleCoroutineScopeImpl;
        this.repository = itemRepository;
        this.itemCallback = callbackAdapter;
        this.actionCallback = personCardAnimation;
        this.state = artistsState;
        this.viewFactory = new ViewFactory(mainActivity);
        this.buttonStyler = new ApplyOwner(this.viewFactory);
        // The key "all" is what updateFilterButtons and renderResults treat as having no role
        // filter.
        this.filters = g4.f_2.J(new Pair[]{new Pair("all", "\u0647\u0645\u0647"),
                new Pair("actor", "\u0628\u0627\u0632\u06cc\u06af\u0631"),
                new Pair("director", "\u06a9\u0627\u0631\u06af\u0631\u062f\u0627\u0646")});
        this.filterButtons = new LinkedHashMap();
        this.adapter = new ItemAdapter(this);
        this.currentFocusId = artistsState.focusId;
    }

    /**
     * Returns early only when b accepts the state's role against str and state.ready is true. A
     * tap on the current role while results are not ready still reruns the search with the query
     * text as typed.
     */
    public static final void applyFilter(SearchResultsScreen searchResultsScreen, String str) {
        ArtistsState artistsState = searchResultsScreen.state;
        if (e4.c_2.b(artistsState.role, str) && artistsState.ready) {
            return;
        }
        EditText editText = searchResultsScreen.queryView;
        if (editText != null) {
            searchResultsScreen.startSearch(editText.getText().toString(), str);
        } else {
            e4.c_2.W("query");
            throw null;
        }
    }

    /**
     * Stores L0 of the query as state.search and the role as state.role. It then resets
     * firstVisible and offset to 0 and clears focus in both state and currentFocusId. ready=false
     * and nextPage=null keep maybeLoadNextPage and fetchResults(true) idle until new results
     * arrive.
     */
    public final void startSearch(String str, String str2) {
        String obj = v4.l_2.L0(str).toString();
        ArtistsState artistsState = this.state;
        artistsState.getClass();
        e4.c_2.i(obj, "<set-?>");
        artistsState.search = obj;
        artistsState.getClass();
        e4.c_2.i(str2, "<set-?>");
        artistsState.role = str2;
        artistsState.firstVisible = 0;
        artistsState.offset = 0;
        artistsState.focusId = null;
        this.currentFocusId = null;
        artistsState.ready = false;
        artistsState.nextPage = null;
        // The call must follow the state writes, because updateFilterButtons reads state.role and
        // state.search.
        updateFilterButtons();
        hideKeyboard();
        fetchResults(false);
    }

    /**
     * Marks as selected each button whose key b accepts against state.role and restyles all
     * buttons through buttonStyler. clearFilters gets visibility 8 (GONE) only when o0(search) is
     * true and the role is "all", and 0 otherwise.
     */
    public final void updateFilterButtons() {
        for (Object object : this.filterButtons.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            String str = (String) entry.getKey();
            Button button = (Button) entry.getValue();
            button.setSelected(e4.c_2.b(this.state.role, str));
            ApplyOwner.applySelected(this.buttonStyler, button, button.isSelected());
        }
        View view = this.clearFilters;
        if (view != null) {
            view.setVisibility((v4.l_2.o0(this.state.search) && e4.c_2.b(this.state.role, "all")) ? 8 : 0);
        } else {
            e4.c_2.W("clearFilters");
            throw null;
        }
    }

    /**
     * With z false, it loads page 1 starting from an empty list. With z true, it appends the page
     * in state.nextPage to state.people, but returns first when loadJob's a() is true or nextPage
     * is null. A paging call therefore never replaces a job for which a() is true, while a fresh
     * load always calls s(null) on the previous job.
     */
    public final void fetchResults(boolean z) {
        ArtistsState artistsState = this.state;
        int i = 1;
        if (z) {
            w4.a_2 activeJob = this.loadJob;
            if ((activeJob != null && activeJob.a()) || artistsState.nextPage == null) {
                return;
            }
        }
        w4.h1_2 runningJob = this.loadJob;
        if (runningJob != null) {
            runningJob.s(null);
        }
        if (z) {
            Integer num = artistsState.nextPage;
            if (num == null) {
                return;
            }
            i = num.intValue();
        }
        Activity activity = this.hostActivity;
        List list = EmptyList.q;
        // This base list goes to LoadPeopleGrid together with page i and z. Example: nextPage 3
        // and z true give LoadPeopleGrid(this, 3, true, state.people).
        List list2 = z ? artistsState.people : list;
        ViewFactory viewFactory = this.viewFactory;
        // Append path: the footer is rebuilt with a 24x24 spinner and a 12sp message, and the grid
        // stays visible.
        if (z) {
            LinearLayout linearLayout = this.footer;
            if (linearLayout == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout.removeAllViews();
            LinearLayout linearLayout2 = this.footer;
            if (linearLayout2 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout2.setVisibility(0);
            LinearLayout linearLayout3 = this.footer;
            if (linearLayout3 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout3.addView(new ProgressBar(activity), viewFactory.createLayoutParams(24, 24, 0));
            LinearLayout linearLayout4 = this.footer;
            if (linearLayout4 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            TextView textView = ViewFactory.createTextView(viewFactory,
                    "\u062f\u0631\u06cc\u0627\u0641\u062a \u0647\u0646\u0631\u0645\u0646\u062f\u0627\u0646 \u0628\u06cc\u0634\u062a\u0631\u2026",
                    12.0f, viewFactory.borderColor, false, 8);
            LinearLayout.LayoutParams createLayoutParams = viewFactory.createLayoutParams(-2, -2, 0);
            createLayoutParams.setMarginStart(viewFactory.dpToPx(12));
            linearLayout4.addView(textView, createLayoutParams);
        } else {
            // Fresh load: the footer is hidden, the status panel gets a 32x32 spinner and a 13sp
            // message, and the grid is set to 4 (INVISIBLE) so old results disappear but the
            // layout keeps its size.
            LinearLayout linearLayout5 = this.footer;
            if (linearLayout5 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout5.setVisibility(8);
            LinearLayout linearLayout6 = this.status;
            if (linearLayout6 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout6.setVisibility(0);
            LinearLayout linearLayout7 = this.status;
            if (linearLayout7 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout7.removeAllViews();
            RecyclerView recyclerView = this.grid;
            if (recyclerView == null) {
                e4.c_2.W("grid");
                throw null;
            }
            recyclerView.setVisibility(4);
            TextView textView2 = this.count;
            if (textView2 == null) {
                e4.c_2.W("count");
                throw null;
            }
            textView2.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026");
            LinearLayout linearLayout8 = this.status;
            if (linearLayout8 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout8.addView(new ProgressBar(activity), viewFactory.createLayoutParams(32, 32, 0));
            LinearLayout linearLayout9 = this.status;
            if (linearLayout9 == null) {
                e4.c_2.W("status");
                throw null;
            }
            TextView textView3 = ViewFactory.createTextView(viewFactory,
                    "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0647\u0631\u0633\u062a\u2026",
                    13.0f, viewFactory.borderColor, false, 8);
            LinearLayout.LayoutParams createLayoutParams2 = viewFactory.createLayoutParams(-2, -2, 0);
            createLayoutParams2.topMargin = viewFactory.dpToPx(12);
            linearLayout9.addView(textView3, createLayoutParams2);
        }
        this.loadJob = g4.g_2.s(this.scope, null, new LoadPeopleGrid(this, i, z, list2, null), 3);
    }

    /**
     * Hides the soft keyboard for queryView's window. If the service is not an InputMethodManager,
     * nothing happens, but a null queryView ends in a throw.
     */
    public final void hideKeyboard() {
        Object systemService = this.hostActivity.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            EditText editText = this.queryView;
            if (editText != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else {
                e4.c_2.W("query");
                throw null;
            }
        }
    }

    /**
     * Pages only when state.ready is true, nextPage is non-null, loadJob's a() is not true, the
     * manager exists and I0() is not -1. The trigger compares that position with item count minus
     * F: with 40 items and F = 3, positions 37 and above call fetchResults(true).
     */
    public final void maybeLoadNextPage() {
        ArtistsState artistsState = this.state;
        if (!artistsState.ready) {
            return;
        }
        if (artistsState.nextPage != null) {
            w4.a_2 activeJob = this.loadJob;
            if (!(activeJob != null && activeJob.a())) {
                GridLayoutManager gridLayoutManager = this.manager;
                // Unlike most methods here, a null manager is skipped silently instead of
                // throwing.
                if (gridLayoutManager != null) {
                    int lastPosition = gridLayoutManager.I0();
                    if (lastPosition == -1) {
                        return;
                    }
                    int itemCount = this.adapter.a();
                    GridLayoutManager gridLayoutManager2 = this.manager;
                    if (gridLayoutManager2 == null) {
                        e4.c_2.W("manager");
                        throw null;
                    }
                    if (lastPosition >= itemCount - gridLayoutManager2.F) {
                        fetchResults(true);
                    }
                }
            }
        }
    }

    /**
     * Saves the H0() position and its view's pixel offset into state for restoreScrollPosition. It
     * does nothing when grid is null or not visible, or when q returns no view for that position.
     */
    public final void saveScrollPosition() {
        RecyclerView recyclerView = this.grid;
        if (recyclerView != null) {
            if (recyclerView.getVisibility() != 0) {
                return;
            }
            GridLayoutManager gridLayoutManager = this.manager;
            if (gridLayoutManager != null) {
                int firstPosition = gridLayoutManager.H0();
                GridLayoutManager gridLayoutManager2 = this.manager;
                if (gridLayoutManager2 != null) {
                    View firstView = gridLayoutManager2.q(firstPosition);
                    if (firstView == null) {
                        return;
                    }
                    ArtistsState artistsState = this.state;
                    artistsState.firstVisible = firstPosition;
                    GridLayoutManager gridLayoutManager3 = this.manager;
                    if (gridLayoutManager3 != null) {
                        int top = m2.a1_2.z(firstView);
                        RecyclerView recyclerView2 = this.grid;
                        if (recyclerView2 != null) {
                            // The offset is z(firstView) minus the grid's top padding; for
                            // example, 120 − 48 gives 72.
                            artistsState.offset = top - recyclerView2.getPaddingTop();
                        } else {
                            e4.c_2.W("grid");
                            throw null;
                        }
                    } else {
                        e4.c_2.W("manager");
                        throw null;
                    }
                } else {
                    e4.c_2.W("manager");
                    throw null;
                }
            } else {
                e4.c_2.W("manager");
                throw null;
            }
        }
    }

    /**
     * Shows the grid, updates the count text and hands state.people to the adapter, then hides and
     * empties the footer. The status panel is shown only for an empty list, with a heading, a hint
     * and possibly a clear-filters button.
     */
    public final void renderResults() {
        RecyclerView recyclerView = this.grid;
        if (recyclerView == null) {
            e4.c_2.W("grid");
            throw null;
        }
        boolean z = true;
        recyclerView.setVisibility(0);
        TextView textView = this.count;
        if (textView == null) {
            e4.c_2.W("count");
            throw null;
        }
        textView.setText(buildCountText());
        ArtistsState artistsState = this.state;
        this.adapter.setItems(artistsState.people);
        LinearLayout linearLayout = this.footer;
        if (linearLayout == null) {
            e4.c_2.W("footer");
            throw null;
        }
        linearLayout.setVisibility(8);
        LinearLayout linearLayout2 = this.footer;
        if (linearLayout2 == null) {
            e4.c_2.W("footer");
            throw null;
        }
        linearLayout2.removeAllViews();
        LinearLayout linearLayout3 = this.status;
        if (linearLayout3 == null) {
            e4.c_2.W("status");
            throw null;
        }
        if (!artistsState.people.isEmpty()) {
            z = false;
        }
        linearLayout3.setVisibility(z ? 0 : 8);
        LinearLayout linearLayout4 = this.status;
        if (linearLayout4 == null) {
            e4.c_2.W("status");
            throw null;
        }
        linearLayout4.removeAllViews();
        if (artistsState.people.isEmpty()) {
            LinearLayout linearLayout5 = this.status;
            if (linearLayout5 == null) {
                e4.c_2.W("status");
                throw null;
            }
            ViewFactory viewFactory = this.viewFactory;
            linearLayout5.addView(ViewFactory.createTextView(viewFactory,
                    "\u0647\u0646\u0631\u0645\u0646\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f", 22.0f, 0, true, 4));
            LinearLayout linearLayout6 = this.status;
            if (linearLayout6 == null) {
                e4.c_2.W("status");
                throw null;
            }
            TextView textView2 = ViewFactory.createTextView(viewFactory,
                    "\u0646\u0627\u0645 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0633\u062a\u062c\u0648 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631 \u062d\u0631\u0641\u0647 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.",
                    13.0f, viewFactory.borderColor, false, 8);
            LinearLayout.LayoutParams createLayoutParams = viewFactory.createLayoutParams(-1, -2, 0);
            createLayoutParams.topMargin = viewFactory.dpToPx(10);
            linearLayout6.addView(textView2, createLayoutParams);
            // The button appears under the same condition that keeps clearFilters visible in
            // updateFilterButtons, when a search or a role other than "all" is active. Its click
            // goes to an androidx.activity.w_2 built with code 2 and this screen.
            if (!v4.l_2.o0(artistsState.search) || !e4.c_2.b(artistsState.role, "all")) {
                LinearLayout linearLayout7 = this.status;
                if (linearLayout7 == null) {
                    e4.c_2.W("status");
                    throw null;
                }
                Button createButton$default = ViewFactory.createButton$default(this.viewFactory,
                        "\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627",
                        "filter", false, new androidx.activity.w_2(2, this), 4);
                LinearLayout.LayoutParams createLayoutParams2 = viewFactory.createLayoutParams(190, 40, 0);
                createLayoutParams2.topMargin = viewFactory.dpToPx(18);
                linearLayout7.addView(createButton$default, createLayoutParams2);
            }
        }
    }

    /**
     * An empty adapter returns early, which also keeps the upper bound count − 1 from going
     * negative. Otherwise m(firstVisible, 0, count − 1) and state.offset are passed to X0.
     */
    public final void restoreScrollPosition() {
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter.a() <= 0) {
            return;
        }
        GridLayoutManager gridLayoutManager = this.manager;
        if (gridLayoutManager != null) {
            ArtistsState artistsState = this.state;
            gridLayoutManager.X0(e4.c_2.m(artistsState.firstVisible, 0, itemAdapter.a() - 1), artistsState.offset);
            return;
        }
        e4.c_2.W("manager");
        throw null;
    }

    /**
     * Joins the formatted people count with a label and adds a further suffix only while nextPage
     * is non-null, so partial and complete lists read differently.
     */
    public final String buildCountText() {
        ArtistsState artistsState = this.state;
        int size = artistsState.people.size();
        this.viewFactory.getClass();
        return a.a_2.o(ViewFactory.valueToString(Integer.valueOf(size)), " \u0647\u0646\u0631\u0645\u0646\u062f",
                artistsState.nextPage != null ? "  \u2022  \u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0631\u062f" : "");
    }

    /**
     * Slides the header up by how far the first item sits above the grid's top padding, capped at
     * headerHeight. Example: padding 200, z of the first view 150 and headerHeight 120 give i = 50
     * and translationY −50. When position 0 has no view but the grid has children, i becomes
     * headerHeight and the header moves fully up.
     */
    public final void updateHeaderOffset() {
        RecyclerView recyclerView = this.grid;
        if (recyclerView == null) {
            e4.c_2.W("grid");
            throw null;
        }
        if (recyclerView.getVisibility() == 0) {
            GridLayoutManager gridLayoutManager = this.manager;
            if (gridLayoutManager == null) {
                e4.c_2.W("manager");
                throw null;
            }
            View firstView = gridLayoutManager.q(0);
            int i = 0;
            if (firstView != null) {
                RecyclerView recyclerView2 = this.grid;
                if (recyclerView2 == null) {
                    e4.c_2.W("grid");
                    throw null;
                }
                int paddingTop = recyclerView2.getPaddingTop();
                GridLayoutManager gridLayoutManager2 = this.manager;
                if (gridLayoutManager2 == null) {
                    e4.c_2.W("manager");
                    throw null;
                }
                i = Math.max(0, paddingTop - m2.a1_2.z(firstView));
            } else if (this.adapter.a() > 0) {
                RecyclerView recyclerView3 = this.grid;
                if (recyclerView3 == null) {
                    e4.c_2.W("grid");
                    throw null;
                }
                if (recyclerView3.getChildCount() > 0) {
                    i = this.headerHeight;
                }
            }
            LinearLayout linearLayout = this.header;
            if (linearLayout == null) {
                e4.c_2.W("header");
                throw null;
            }
            linearLayout.setTranslationY(-(float) Math.min(i, this.headerHeight));
        }
        // This step runs even when the grid is hidden, so the status panel follows the header
        // during a fresh load.
        LinearLayout linearLayout2 = this.status;
        if (linearLayout2 == null) {
            e4.c_2.W("status");
            throw null;
        }
        LinearLayout linearLayout3 = this.header;
        if (linearLayout3 != null) {
            // Places status under the header's visible bottom: a header 300 tall shifted by −50
            // puts status at 250.
            linearLayout2.setTranslationY(linearLayout3.getHeight() + linearLayout3.getTranslationY());
        } else {
            e4.c_2.W("header");
            throw null;
        }
    }
}
