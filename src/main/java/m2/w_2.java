package m2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeFeedView;
import app.ui.MagazineController;

/**
 * The app's list scroll listeners, chosen by kind: 3 lets the home feed apply the row updates it
 * held back while scrolling once it comes to rest; 4 has the magazine feed load its next page as
 * it scrolls toward the end.
 */
public final class w_2 extends e1_2 {
    public final int kind;
    public final Object owner;

    public w_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        if (this.kind == 3) {
            HomeFeedView feed = (HomeFeedView) this.owner;
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !feed.getPendingUpdates().isEmpty()) {
                feed.post(feed.getRefreshRunnable());
            }
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        if (this.kind == 4) {
            ((MagazineController) this.owner).loadMoreIfNeeded();
        }
    }
}
