/*
 * Two-stage, one-shot layout listener for CollectionsScreen. Mode 0 passes position + 2 and the
 * search panel's bottom to the layout manager, then registers a mode 1 listener on the grid. That
 * mode 1 listener focuses the card at position + 2 on the grid's next layout. Each stage removes
 * itself on its first call, and both stages check the owner's suspended flag.
 */
package app.ui;

import android.view.View;

import m2.LinearLayoutManager;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final int mode;
    public final CollectionsScreen owner;
    public final int position;

    public LayoutChangeListener2(CollectionsScreen owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                // Removing the listener first keeps it one-shot even when the owner is suspended
                // and nothing else runs.
                view.removeOnLayoutChangeListener(this);
                // suspended is checked in both stages because a layout can arrive after teardown.
                if (!this.owner.suspended) {
                    LinearLayoutManager manager = this.owner.layoutManager;
                    if (manager == null) {
                        e4.c_2.W("manager");
                        throw null;
                    }
                    // The same + 2 offset is used in both stages, so the two stages address the
                    // same card. For example, position 5 becomes 7 in both.
                    manager.X0(this.position + 2, this.owner.getSearchPanelBottom());
                    View grid = this.owner.gridView;
                    if (grid == null) {
                        e4.c_2.W("grid");
                        throw null;
                    }
                    // Focus the card once the grid has laid out after scrolling.
                    grid.addOnLayoutChangeListener(new LayoutChangeListener2(this.owner, this.position, 1));
                }
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                if (!this.owner.suspended) {
                    CollectionsScreen.focusCard(this.owner, this.position + 2);
                }
                return;
        }
    }
}
