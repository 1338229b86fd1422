package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A layout manager (m2.a1_2) reached under this name, with the two real calls made on it. */
public interface ViewHolderUtil extends m2.a1_2 {
    void assertNotInLayoutOrScroll(String message);

    void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller);
}
