package m2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.OnScrollListener as the app extends it: a is onScrollStateChanged, b onScrolled.
 * Listeners of a list that scrolls one way take b(recyclerView, delta), the distance along it.
 */
public abstract class e1_2 extends RecyclerView.OnScrollListener {
    public void a(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx + dy);
    }

    public void b(RecyclerView recyclerView, int delta) {
        super.onScrolled(recyclerView, 0, delta);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
