/*
 * Moves the photo pager one step back or forward by changing the counter in state.q, then calls
 * BookmarksFragment.onPageChange with the state, owner, photo list, image view, counter view and
 * both step actions. The constructor used decides the direction. The one taking photos before
 * owner sets mode 1 (forward), and the one taking owner before photos sets mode 0 (back).
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class PageStepTask extends p4.g_2 implements o4.a_2 {
    public final int mode;
    public final p4.l_2 state;
    public final BookmarksFragment owner;
    public final List photos;
    public final ImageView imageView;
    public final TextView counterView;
    /**
     * prevAction and nextAction are only passed through to onPageChange.
     */
    public final p4.m_2 prevAction;
    public final p4.m_2 nextAction;

    public PageStepTask(p4.l_2 state, List photos, BookmarksFragment owner, ImageView iv, TextView tv, p4.m_2 prevRef, p4.m_2 nextRef) {
        super(0);
        this.mode = 1;
        this.state = state;
        this.photos = photos;
        this.owner = owner;
        this.imageView = iv;
        this.counterView = tv;
        this.prevAction = prevRef;
        this.nextAction = nextRef;
    }

    public final void execute() {
        switch (this.mode) {
            case 0: {
                // Stepping back stops at 0: from q = 0, the candidate -1 is replaced by 0.
                int index = this.state.q - 1;
                this.state.q = index < 0 ? 0 : index;
                BookmarksFragment.onPageChange(this.state, this.owner, this.photos, imageView, this.counterView, this.prevAction, this.nextAction);
                return;
            }
            default: {
                int index = this.state.q + 1;
                // Stepping forward is capped at the value g4.f_2.A returns for the photo list. If
                // that value is 4 and q is already 4, the candidate 5 is cut back to 4.
                int lastIndex = g4.f_2.A(this.photos);
                this.state.q = index > lastIndex ? lastIndex : index;
                BookmarksFragment owner = this.owner;
                List photos = this.photos;
                p4.l_2 state = this.state;
                BookmarksFragment.onPageChange(state, owner, photos, imageView, this.counterView, this.prevAction, this.nextAction);
                return;
            }
        }
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                execute();
                return kotlin.Unit.INSTANCE;
            default:
                execute();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes the same parameters as the first constructor in a different order; this overload
     * selects mode 0.
     */
    public PageStepTask(p4.l_2 state, BookmarksFragment owner, List photos, ImageView iv, TextView tv, p4.m_2 prevRef, p4.m_2 nextRef) {
        super(0);
        this.mode = 0;
        this.state = state;
        this.owner = owner;
        this.photos = photos;
        this.imageView = iv;
        this.counterView = tv;
        this.prevAction = prevRef;
        this.nextAction = nextRef;
    }
}
