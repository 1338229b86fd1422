package tasks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BellItemHolder;
import app.ui.BookmarkScreen;
import app.ui.DetailScreen;
import app.ui.HistoryScreen;
import app.ui.InboxScreen;

/**
 * Runs after a list has scrolled or been rebuilt. Kind 3 lays out a detail page's scroll view
 * again after its episode rows change. Kinds 6 (inbox), 7 (history) and 8 (bookmarks) retry
 * focusing the row at position once it is laid out, but only while key is still the row waiting
 * for focus; the wait ends when the row takes focus.
 */
public class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String key;
    public final int position;

    public ScrollRunnable(DetailScreen owner, int kind) {
        this(owner, null, 0, kind);
    }

    public ScrollRunnable(Object owner, String key, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                View scroll = ((DetailScreen) owner).imageLoader;
                scroll.requestLayout();
                return;
            }
            case 6: {
                InboxScreen screen = (InboxScreen) owner;
                if (key.equals(screen.pendingFocusId)) {
                    RecyclerView.ViewHolder holder = holderAt(screen.messageList);
                    if (holder instanceof BellItemHolder && ((BellItemHolder) holder).container.requestFocus()) {
                        screen.pendingFocusId = null;
                    }
                }
                return;
            }
            case 7: {
                HistoryScreen screen = (HistoryScreen) owner;
                if (key.equals(screen.focusedKey) && focusFirstChild(holderAt(screen.grid))) {
                    screen.focusedKey = null;
                }
                return;
            }
            default: {
                BookmarkScreen screen = (BookmarkScreen) owner;
                if (key.equals(screen.currentKey) && focusFirstChild(holderAt(screen.gridView))) {
                    screen.currentKey = null;
                }
                return;
            }
        }
    }

    private RecyclerView.ViewHolder holderAt(RecyclerView list) {
        return list != null ? list.findViewHolderForAdapterPosition(position) : null;
    }

    /** The row's first child takes focus, as when the row was focused directly. */
    private static boolean focusFirstChild(RecyclerView.ViewHolder holder) {
        View itemView = holder != null ? holder.itemView : null;
        View child = itemView instanceof ViewGroup ? ((ViewGroup) itemView).getChildAt(0) : null;
        return child != null && child.requestFocus();
    }
}
