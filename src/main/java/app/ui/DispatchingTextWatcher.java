/*
 * Serves as the TextWatcher for several inputs, chosen by kind, with target cast to that kind's
 * screen. Kinds 0 and 3 and the default SearchPanel branch react in afterTextChanged. Kinds 1, 2
 * and 4 react in onTextChanged, and beforeTextChanged does nothing. The SearchPanel branch
 * compares C's form of the new text with C's form of the stored query. Only when they differ does
 * it bump requestId, cancel the running search and launch a DelayedCheckJob carrying the new id.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import e4.Intrinsics;

public final class DispatchingTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public DispatchingTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        String str = "";
        Object obj = this.target;
        switch (i) {
            case 0:
                FilterDialog dialog = (FilterDialog) obj;
                // Re-runs applyFilter(dialog, false) only while the dialog is not valid; edits to
                // a valid dialog do nothing here.
                if (!dialog.valid) {
                    FilterDialog.applyFilter(dialog, false);
                    return;
                }
                return;
            case 1:
            case 2:
                return;
            case 3:
                SearchDrawerView drawer = (SearchDrawerView) obj;
                boolean z = true;
                if (editable != null && editable.length() != 0) {
                    z = false;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the clear button hides for null or
                // empty text.
                drawer.clearButton.setVisibility(z ? 8 : 0);
                String text = null;
                if (editable != null) {
                    text = editable.toString();
                }
                // A null editable is searched as an empty string, always with false as the second
                // argument.
                drawer.search(text != null ? text : str, false);
                return;
            case 4:
                return;
            default:
                SearchPanel panel = (SearchPanel) obj;
                // Edits made while updatingQuery is true are ignored entirely, before any job is
                // cancelled.
                if (panel.updatingQuery) {
                    return;
                }
                String value = editable != null ? editable.toString() : null;
                if (value != null) {
                    str = value;
                }
                w4.h1_2 suggestJob = panel.suggestJob;
                if (suggestJob != null) {
                    // Every accepted edit cancels the pending suggestJob, even when the text turns
                    // out to match the current query.
                    suggestJob.s(null);
                }
                String query = com.bumptech.glide.e_2.C(str);
                SearchState searchState = panel.state;
                String current = searchState.query;
                Intrinsics.checkNotNullParameter(current, "current");
                // Texts equal after C start no search. The summary is refreshed only when no
                // searchJob reports a() and a search has already run.
                if (Intrinsics.areEqual(com.bumptech.glide.e_2.C(current), com.bumptech.glide.e_2.C(query))) {
                    w4.a_2 job = panel.searchJob;
                    if (!(job != null && job.a()) && searchState.searched) {
                        TextView textView = panel.summaryView;
                        if (textView != null) {
                            textView.setText(panel.buildSummary());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("summary");
                            throw null;
                        }
                    }
                    return;
                }
                // The id is bumped before the old searchJob is cancelled and before the new job
                // captures it, so each launched job carries a distinct id.
                panel.requestId++;
                w4.h1_2 job2 = panel.searchJob;
                if (job2 != null) {
                    job2.s(null);
                }
                // The progress text appears only when the query after C has at least 2 characters
                // and the results view already has children. Otherwise the old summary stays.
                if (com.bumptech.glide.e_2.C(query).length() >= 2) {
                    ViewGroup viewGroup = panel.resultsView;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("results");
                        throw null;
                    }
                    if (viewGroup.getChildCount() > 0) {
                        TextView textView2 = panel.summaryView;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("summary");
                            throw null;
                        }
                        textView2.setText("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u2026");
                    }
                }
                int requestId = panel.requestId;
                DelayedCheckJob check = new DelayedCheckJob(requestId, panel, query, null);
                // The new job runs on the panel's scope and is stored as suggestJob, so the next
                // accepted edit cancels it.
                panel.suggestJob = g4.g_2.s(panel.scope, null, check, 3);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        Object obj = this.target;
        switch (i4) {
            case 1:
                CollectionsScreen screen = (CollectionsScreen) obj;
                BrowseFilter browseFilter = screen.state;
                String value = String.valueOf(charSequence);
                // Stores the input, drops the anchored collection and resets the scroll position
                // and offset to 0.
                browseFilter.userInput = value;
                BrowseFilter browseFilter2 = screen.state;
                browseFilter2.anchorCollectionId = null;
                browseFilter2.scrollPosition = 0;
                browseFilter2.scrollOffset = 0;
                screen.updateClearButton();
                w4.y0_2 searchJob = screen.searchJob;
                if (searchJob != null) {
                    searchJob.s(null);
                }
                // The earlier searchJob is cancelled before a new HideDelayedPanel job is
                // launched, so only the latest edit's job remains.
                screen.searchJob = g4.g_2.s(screen.scope, null, new HideDelayedPanel(screen, null), 3);
                return;
            case 2:
                CommentsView comments = (CommentsView) obj;
                // Shows "typed / limit" through toPersianDigits, with a limit of 500 when replying
                // and 1000 otherwise. 12 characters in a reply show 12 against 500, and null text
                // counts as 0.
                comments.counterView.setText(CommentsView.toPersianDigits(charSequence != null ? charSequence.length() : 0) + " / " + CommentsView.toPersianDigits(comments.replyTo == null ? 1000 : 500));
                return;
            case 4:
                ((OtpEditText) obj).invalidate();
                return;
            default:
                return;
        }
    }
}
