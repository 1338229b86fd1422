package scrolling;

import androidx.recyclerview.widget.RecyclerView;

/** A layout manager (m2.a1_2) under this package's name: addOnScrollListener starts a smooth scroll. */
public interface ViewHolderUtil extends m2.a1_2 {
    default void addOnScrollListener(RecyclerView.SmoothScroller smoothScroller) {
        v0(smoothScroller);
    }
}
