/*
 * Runnable that moves input focus to the owning SearchPanel's queryInput view. All three switch
 * branches, including default for any other kind value, do the same thing: request focus on
 * queryInput or, when that field is still null, end in a throw.
 */
package app.ui;

import android.view.View;

public final class FocusRequester implements Runnable {
    public final int kind;
    public final SearchPanel owner;

    public FocusRequester(SearchPanel searchPanel, int i) {
        this.kind = i;
        this.owner = searchPanel;
    }

    @Override
    public final void run() {
        // kind only chooses among identical branches, so any int passed to the constructor gives
        // the same behaviour.
        switch (this.kind) {
            case 0:
                SearchPanel searchPanel = this.owner;
                e4.c_2.i(searchPanel, "this$0");
                View view = searchPanel.queryInput;
                if (view != null) {
                    view.requestFocus();
                    return;
                } else {
                    e4.c_2.W("query");
                    throw null;
                }
            case 1:
                SearchPanel searchPanel2 = this.owner;
                e4.c_2.i(searchPanel2, "this$0");
                View view2 = searchPanel2.queryInput;
                if (view2 != null) {
                    view2.requestFocus();
                    return;
                } else {
                    e4.c_2.W("query");
                    throw null;
                }
            default:
                SearchPanel searchPanel3 = this.owner;
                e4.c_2.i(searchPanel3, "this$0");
                View view3 = searchPanel3.queryInput;
                if (view3 != null) {
                    view3.requestFocus();
                    return;
                } else {
                    e4.c_2.W("query");
                    throw null;
                }
        }
    }
}
