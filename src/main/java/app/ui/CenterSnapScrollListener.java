/*
 * Scroll listener for a CollectionPageView whose behaviour depends on mode. In mode 1, once the
 * state callback reports 0, it finds the child whose horizontal center is nearest the list's
 * center. It then either smooth-scrolls the carousel to that position or, if the child already
 * sits within 2 dp of the center, selects it. The scroll callback forwards to onListScrolled in
 * mode 0 and to onCarouselScrolled otherwise.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import e4.c_2;

public final class CenterSnapScrollListener extends m2.e1_2 {
    /**
     * Modes 0 and 1 are used; mode 0 does nothing in the state callback.
     */
    public final int mode;
    public final CollectionPageView carousel;

    public CenterSnapScrollListener(CollectionPageView carousel, int mode) {
        this.mode = mode;
        this.carousel = carousel;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        switch (this.mode) {
            case 1:
                c_2.i(recyclerView, "recyclerView");
                if (newState == 0) {
                    CollectionPageView carousel = this.carousel;
                    // Pixel center of the list; for a width of 1080 this is 540.
                    int center = recyclerView.getWidth() / 2;
                    s4.a_2 range = c_2.Y(0, recyclerView.getChildCount());
                    ArrayList children = new ArrayList(d4.j_2.g0(range, 10));
                    s4.b_2 rangeIterator = range.iterator();
                    while (rangeIterator.s) {
                        children.add(recyclerView.getChildAt(rangeIterator.b()));
                    }
                    // Find the child whose center lies closest to the list's center.
                    Iterator iterator = children.iterator();
                    // With no attached children there is nothing to snap to.
                    if (!iterator.hasNext()) {
                        return;
                    }
                    Object closest = iterator.next();
                    if (iterator.hasNext()) {
                        View view = (View) closest;
                        int distance = Math.abs(((view.getLeft() + view.getRight()) / 2) - center);
                        do {
                            Object candidate = iterator.next();
                            View candidateView = (View) candidate;
                            int candidateDistance = Math.abs(((candidateView.getLeft() + candidateView.getRight()) / 2) - center);
                            // Only a strictly smaller distance replaces the current pick, so on a
                            // tie the earlier child wins; e.g. child centers at 300 and 700
                            // against 540 give distances 240 and 160, picking the second.
                            if (distance > candidateDistance) {
                                closest = candidate;
                                distance = candidateDistance;
                            }
                        } while (iterator.hasNext());
                    }
                    View closestView = (View) closest;
                    if (closestView == null) {
                        return;
                    }
                    int position = m2.RecyclerView.J(closestView);
                    // -1 means the view has no adapter position, so no snap happens.
                    if (position != -1) {
                        m2.a1_2 layoutManager = (m2.a1_2) recyclerView.getLayoutManager();
                        // The view is looked up again by position through the layout manager; if
                        // it is not found, nothing happens.
                        View target = layoutManager != null ? layoutManager.q(position) : null;
                        if (target != null) {
                            // Beyond 2 dp, as converted by uiHelper, the carousel scrolls to the
                            // position; within it, the position is selected directly.
                            if (Math.abs(((target.getLeft() + target.getRight()) / 2) - (recyclerView.getWidth() / 2)) > carousel.uiHelper.dpToPx(2)) {
                                CollectionPageView.smoothScrollTo(carousel, position);
                                return;
                            } else {
                                carousel.selectPosition(position);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int delta) {
        int mode = this.mode;
        CollectionPageView carousel = this.carousel;
        // Every mode other than 0 goes to the carousel handler, so only mode 0 triggers
        // onListScrolled.
        switch (mode) {
            case 0:
                c_2.i(recyclerView, "recyclerView");
                carousel.onListScrolled();
                return;
            default:
                c_2.i(recyclerView, "recyclerView");
                carousel.onCarouselScrolled(recyclerView);
                return;
        }
    }
}
