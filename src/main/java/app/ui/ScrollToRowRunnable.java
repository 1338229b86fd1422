/*
 * Restores the saved scroll position of the magazine feed and then schedules a refresh. The saved
 * row is capped against the row list before use, and the refresh is posted whether or not
 * scrolling happened.
 */
package app.ui;

import m2.LinearLayoutManager;

import app.state.MagazineState;

import java.util.List;

public final class ScrollToRowRunnable implements Runnable {

    public final boolean shouldScroll;

    public final MagazineController owner;

    public final List rows;

    public ScrollToRowRunnable(boolean shouldScroll, MagazineController owner, e4.b_2 rows) {
        this.shouldScroll = shouldScroll;
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    public final void run() {
        MagazineController owner = this.owner;
        e4.c_2.i(owner, "this$0");
        List rows = this.rows;
        e4.c_2.i(rows, "$rows");
        if (shouldScroll) {
            LinearLayoutManager linearLayoutManager = owner.layoutManager;
            MagazineState listState = owner.state;
            int i = listState.scrollRow;
            int lastIndex = g4.f_2.A(rows);
            // Caps the saved row at g4.f_2.A(rows), so a row list that has shrunk since the save
            // cannot get a larger row. For example, with scrollRow 12 and a value of 4, row 4 is
            // used with the saved offset.
            if (i > lastIndex) {
                i = lastIndex;
            }
            linearLayoutManager.X0(i, listState.scrollOffset);
        }
        // Posted rather than run directly, so the refresh runs in a later pass of feedView's
        // queue, after this method returns.
        owner.feedView.post(new RefreshRunnable(owner, 0));
    }
}
