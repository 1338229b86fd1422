/*
 * Updates one FilterDialog, with each instance bound to a single dialog and mode. Some modes
 * change dialog.filter or the dirty flag and then call setupFlows, others fill the genre, version
 * and sort flows with buttons, and the last two reset the rating and year text fields. Buttons
 * built here receive new FilterRefresher or DispatchTask instances as their click actions, so a
 * click re-enters refresh through c() in another mode. Mode 3 reads dirty to choose between the
 * shortened and the full genre list and to decide which toggle button to append.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import util.StringUtils;
import widgets.ApplyOwner;

public final class FilterRefresher extends p4.g_2 implements o4.a_2 {
    /**
     * Selects the branch in refresh(); 9 and above, and any negative value, all run the year-field
     * branch.
     */
    public final int mode;
    public final FilterDialog dialog;

    public FilterRefresher(FilterDialog filterDialog, int i) {
        super(0);
        this.mode = i;
        this.dialog = filterDialog;
    }

    public final void refresh() {
        int i = this.mode;
        FilterDialog filterDialog = this.dialog;
        switch (i) {
            case 0:
                // Writes a copy of the filter with "" in its second slot and redraws every flow;
                // this is the click action of the first genre button that mode 3 builds.
                filterDialog.filter = CatalogFilters.copy(filterDialog.filter, null, "", null, null, false, false, null, null, 0.0d, 0.0d, 1021);
                filterDialog.setupFlows();
                return;
            case 1:
                // Expanding: dirty = true makes mode 3 show every genre. Focus then moves to the
                // button tagged "genre:" plus the id of the option that d4.m_2.q0 yields for 11
                // and genres; a null option gives the tag "genre:null", and if no view carries the
                // tag nothing is focused.
                filterDialog.dirty = true;
                filterDialog.setupFlows();
                FlowLayout flowLayout = filterDialog.genreFlow;
                if (flowLayout == null) {
                    e4.c_2.W("genreFlow");
                    throw null;
                }
                CatalogOption catalogOption = (CatalogOption) d4.m_2.q0(11, filterDialog.genres);
                View focusAtFirstEl = flowLayout.findViewWithTag("genre:" + (catalogOption != null ? catalogOption.id : null));
                if (focusAtFirstEl != null) {
                    focusAtFirstEl.requestFocus();
                }
                return;
            case 2:
                // Collapsing: dirty = false restores the shortened list, and focus goes to the
                // "genre-more" button, which mode 3 adds whenever some genres are left out.
                filterDialog.dirty = false;
                filterDialog.setupFlows();
                FlowLayout flowLayout2 = filterDialog.genreFlow;
                if (flowLayout2 == null) {
                    e4.c_2.W("genreFlow");
                    throw null;
                }
                View focusAtFirstEl2 = flowLayout2.findViewWithTag("genre-more");
                if (focusAtFirstEl2 != null) {
                    focusAtFirstEl2.requestFocus();
                }
                return;
            case 3:
                FlowLayout flowLayout3 = filterDialog.genreFlow;
                if (flowLayout3 == null) {
                    e4.c_2.W("genreFlow");
                    throw null;
                }
                // The first genre button is tagged "genre:" alone and runs mode 0 when clicked;
                // its selected state comes from v4.l_2.o0 applied to the current genre.
                FilterDialog.addOptionButton(filterDialog, flowLayout3, "genre:", ApplyOwner.createButton(filterDialog.theme, "همه", v4.l_2.o0(filterDialog.filter.genre), null, false, null, new FilterRefresher(filterDialog, 0), 28));
                String selected = filterDialog.filter.genre;
                List all = filterDialog.genres;
                e4.c_2.i(all, "genres");
                e4.c_2.i(selected, "selected");
                List list;
                // The list is shortened only while collapsed and only when there are more than 11
                // genres; with 11 or fewer, or after expanding, every genre gets a button.
                if (!filterDialog.dirty && all.size() > 11) {
                    list = d4.m_2.A0(all, 11);
                    // The selected genre stays visible even when the list is collapsed.
                    Object obj = null;
                    Iterator it = all.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (e4.c_2.b(((CatalogOption) next).id, selected)) {
                            obj = next;
                            break;
                        }
                    }
                    CatalogOption catalogOption2 = (CatalogOption) obj;
                    // A match that is already in the shortened list is not added again, so it
                    // appears only once.
                    if (catalogOption2 != null && !list.contains(catalogOption2)) {
                        list = d4.m_2.y0(catalogOption2, list);
                    }
                } else {
                    list = all;
                }
                for (CatalogOption catalogOption3 : (List<CatalogOption>) list) {
                    FlowLayout flowLayout4 = filterDialog.genreFlow;
                    if (flowLayout4 == null) {
                        e4.c_2.W("genreFlow");
                        throw null;
                    }
                    // Each genre button is tagged "genre:" + id and shown selected when its id
                    // equals filter.genre; clicking it runs DispatchTask with code 1 and that
                    // option.
                    FilterDialog.addOptionButton(filterDialog, flowLayout4, StringUtils.n("genre:", catalogOption3.id), ApplyOwner.createButton(filterDialog.theme, catalogOption3.name, e4.c_2.b(filterDialog.filter.genre, catalogOption3.id), null, false, null, new DispatchTask(filterDialog, 1, catalogOption3), 28));
                }
                // size counts the genres left without a button: with 20 genres and a 12-entry
                // list, the extra button reports 8 more; when the list is the whole set, size is
                // 0.
                int size = all.size() - list.size();
                if (size > 0) {
                    FlowLayout flowLayout5 = filterDialog.genreFlow;
                    if (flowLayout5 == null) {
                        e4.c_2.W("genreFlow");
                        throw null;
                    }
                    FilterDialog.addOptionButton(filterDialog, flowLayout5, "genre-more", ApplyOwner.createButton(filterDialog.theme, LocalizedNumbers.format(Integer.valueOf(size)).concat(" ژانر دیگر"), false, "plus", false, null, new FilterRefresher(filterDialog, 1), 24));
                } else if (filterDialog.dirty) {
                    FlowLayout flowLayout6 = filterDialog.genreFlow;
                    if (flowLayout6 == null) {
                        e4.c_2.W("genreFlow");
                        throw null;
                    }
                    FilterDialog.addOptionButton(filterDialog, flowLayout6, "genre-less", ApplyOwner.createButton(filterDialog.theme, "نمایش کمتر", false, "chevron-up", false, null, new FilterRefresher(filterDialog, 2), 24));
                }
                return;
            case 4:
                CatalogFilters dubbedFilter = filterDialog.filter;
                // Replaces the filter with a copy carrying the negated dubbed flag, then redraws
                // the flows so the toggle shows the new state; mode 5 does the same for subtitle.
                filterDialog.filter = CatalogFilters.copy(dubbedFilter, null, null, null, null, !dubbedFilter.dubbed, false, null, null, 0.0d, 0.0d, 1007);
                filterDialog.setupFlows();
                return;
            case 5:
                CatalogFilters subtitleFilter = filterDialog.filter;
                filterDialog.filter = CatalogFilters.copy(subtitleFilter, null, null, null, null, false, !subtitleFilter.subtitle, null, null, 0.0d, 0.0d, 991);
                filterDialog.setupFlows();
                return;
            case 6:
                FlowLayout flowLayout7 = filterDialog.versionFlow;
                if (flowLayout7 == null) {
                    e4.c_2.W("versionFlow");
                    throw null;
                }
                // Both version buttons are toggles whose selected state mirrors filter.dubbed and
                // filter.subtitle; clicking them runs modes 4 and 5.
                FilterDialog.addOptionButton(filterDialog, flowLayout7, "dubbed", ApplyOwner.createButton(filterDialog.theme, "دوبله فارسی", filterDialog.filter.dubbed, "audio", false, null, new FilterRefresher(filterDialog, 4), 24));
                FlowLayout flowLayout8 = filterDialog.versionFlow;
                if (flowLayout8 == null) {
                    e4.c_2.W("versionFlow");
                    throw null;
                }
                FilterDialog.addOptionButton(filterDialog, flowLayout8, "subtitle", ApplyOwner.createButton(filterDialog.theme, "زیرنویس فارسی", filterDialog.filter.subtitle, "subtitle", false, null, new FilterRefresher(filterDialog, 5), 24));
                return;
            case 7:
                // Each pair from e4.c_2.Q(kind, true) supplies a sort key (q) and a label (r). The
                // key builds the "sort:" tag, marks the button selected when it equals
                // filter.sort, and is handed to DispatchTask with code 2.
                ListIterator it2 = e4.c_2.Q(filterDialog.kind, true).listIterator(0);
                while (it2.hasNext()) {
                    c4.b_2 pair = (c4.b_2) it2.next();
                    String str = (String) pair.q;
                    String str2 = (String) pair.r;
                    FlowLayout flowLayout9 = filterDialog.sortFlow;
                    if (flowLayout9 == null) {
                        e4.c_2.W("sortFlow");
                        throw null;
                    }
                    FilterDialog.addOptionButton(filterDialog, flowLayout9, StringUtils.n("sort:", str), ApplyOwner.createButton(filterDialog.theme, str2, e4.c_2.b(filterDialog.filter.sort, str), null, false, null, new DispatchTask(filterDialog, 2, str), 28));
                }
                return;
            case 8:
                TextView textView = filterDialog.ratingFrom;
                if (textView == null) {
                    e4.c_2.W("ratingFrom");
                    throw null;
                }
                // The rating fields are refilled from minRating and maxRating, and any error shown
                // on either field is cleared.
                textView.setText(com.bumptech.glide.d_2.w(e4.c_2.J(filterDialog.filter.minRating)));
                TextView textView2 = filterDialog.ratingTo;
                if (textView2 == null) {
                    e4.c_2.W("ratingTo");
                    throw null;
                }
                textView2.setText(com.bumptech.glide.d_2.w(e4.c_2.J(filterDialog.filter.maxRating)));
                TextView textView3 = filterDialog.ratingFrom;
                if (textView3 == null) {
                    e4.c_2.W("ratingFrom");
                    throw null;
                }
                textView3.setError(null);
                TextView textView4 = filterDialog.ratingTo;
                if (textView4 == null) {
                    e4.c_2.W("ratingTo");
                    throw null;
                }
                textView4.setError(null);
                return;
            default:
                TextView textView5 = filterDialog.yearFrom;
                if (textView5 == null) {
                    e4.c_2.W("yearFrom");
                    throw null;
                }
                Number number = filterDialog.filter.yearFrom;
                // A null year leaves its field empty; otherwise the year is written through
                // LocalizedNumbers.format. Both fields then lose any error.
                String yearFromText = number != null ? LocalizedNumbers.format(Integer.valueOf(number.intValue())) : null;
                String str3 = "";
                textView5.setText(yearFromText == null ? "" : yearFromText);
                TextView textView6 = filterDialog.yearTo;
                if (textView6 == null) {
                    e4.c_2.W("yearTo");
                    throw null;
                }
                Number number2 = filterDialog.filter.yearTo;
                String valueToString = number2 != null ? LocalizedNumbers.format(Integer.valueOf(number2.intValue())) : null;
                if (valueToString != null) {
                    str3 = valueToString;
                }
                textView6.setText(str3);
                TextView textView7 = filterDialog.yearFrom;
                if (textView7 == null) {
                    e4.c_2.W("yearFrom");
                    throw null;
                }
                textView7.setError(null);
                TextView textView8 = filterDialog.yearTo;
                if (textView8 == null) {
                    e4.c_2.W("yearTo");
                    throw null;
                }
                textView8.setError(null);
                return;
        }
    }

    @Override
    public final Object c() {
        // Lets an instance serve as a no-argument action: it runs refresh and returns Unit.
        refresh();
        return kotlin.Unit.INSTANCE;
    }
}
