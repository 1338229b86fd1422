/*
 * Handles editor actions for one of two screens chosen by kind: kind 0 runs the CollectionsScreen
 * search submit and any other kind submits an AuthScreen. It returns true, consuming the action,
 * only when it acts on it.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import m2.LinearLayoutManager;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                CollectionsScreen collectionsScreen = (CollectionsScreen) obj;
                e4.c_2.i(collectionsScreen, "this$0");
                // IME action ids 3, 6 and 2 (search, done, go) pass; otherwise only an Enter key
                // event (code 66) with action 0, which is key down, passes, so the key-up of the
                // same press is ignored.
                if (!g4.f_2.J(new Integer[]{3, 6, 2}).contains(Integer.valueOf(i))) {
                    if (!(keyEvent != null && keyEvent.getKeyCode() == 66) || keyEvent.getAction() != 0) {
                        return false;
                    }
                }
                // The stored searchJob, if any, receives s(null) before the view scrolls and the
                // keyboard is hidden.
                w4.y0_2 jobHandle = collectionsScreen.searchJob;
                if (jobHandle != null) {
                    jobHandle.s(null);
                }
                collectionsScreen.scrollToSearchPanel();
                collectionsScreen.hideKeyboard();
                // With no visible collections, focus returns to the query field; otherwise the
                // layout manager is positioned against the search panel's bottom and a
                // LayoutChangeListener2 is attached to the grid to act on its next layout.
                if (collectionsScreen.visibleCollections.isEmpty()) {
                    View view = collectionsScreen.searchQuery;
                    if (view == null) {
                        e4.c_2.W("query");
                        throw null;
                    }
                    view.requestFocus();
                } else {
                    LinearLayoutManager linearLayoutManager = collectionsScreen.layoutManager;
                    if (linearLayoutManager == null) {
                        e4.c_2.W("manager");
                        throw null;
                    }
                    linearLayoutManager.X0(2, collectionsScreen.getSearchPanelBottom());
                    View view2 = collectionsScreen.gridView;
                    if (view2 == null) {
                        e4.c_2.W("grid");
                        throw null;
                    }
                    view2.addOnLayoutChangeListener(new LayoutChangeListener2(collectionsScreen, 0, 1));
                }
                return true;
            default:
                AuthScreen authScreen = (AuthScreen) obj;
                e4.c_2.i(authScreen, "this$0");
                // Only IME action id 6 (done) submits the auth screen; every other action is left
                // unconsumed.
                if (i != 6) {
                    return false;
                }
                authScreen.submit();
                return true;
        }
    }
}
