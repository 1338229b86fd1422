/*
 * Scroll callbacks for a collections screen, where the kind code picks which of the two methods
 * does any work. Kind 0 acts in a(): a state of 1 cancels the running hero animator, and a state
 * of 0 snaps the hero to the child nearest the strip's centre. Kind 1 acts in b() and refreshes
 * the search panel's visibility on every call. Every other pairing returns without doing anything.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class SnapScrollListener extends m2.e1_2 {
    public final int kind;
    public final CollectionsScreen carousel;

    public SnapScrollListener(CollectionsScreen carousel, int i) {
        this.kind = i;
        this.carousel = carousel;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i) {
        Object closest;
        switch (this.kind) {
            case 0:
                e4.c_2.i(recyclerView, "recyclerView");
                CollectionsScreen collectionsScreen = this.carousel;
                if (i == 1) {
                    ValueAnimator valueAnimator = collectionsScreen.heroAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                }
                if (i == 0) {
                    // Once scrolling settles, snap to the child whose centre is nearest the strip's centre.
                    int center = recyclerView.getWidth() / 2;
                    // Collects the child views for the indices produced by e4.c_2.Y(0,
                    // childCount), in that order.
                    s4.a_2 indices = e4.c_2.Y(0, recyclerView.getChildCount());
                    ArrayList children = new ArrayList(d4.j_2.g0(indices, 10));
                    s4.b_2 indexIterator = indices.iterator();
                    while (indexIterator.s) {
                        children.add(recyclerView.getChildAt(indexIterator.b()));
                    }
                    Iterator childIterator = children.iterator();
                    if (childIterator.hasNext()) {
                        closest = childIterator.next();
                        if (childIterator.hasNext()) {
                            View first = (View) closest;
                            // Distance is between the child's horizontal midpoint and the strip's
                            // centre; with a width of 1000 and child midpoints 300, 520 and 800,
                            // the distances are 200, 20 and 300, so the second child wins.
                            int bestDistance = Math.abs(((first.getRight() + first.getLeft()) / 2) - center);
                            do {
                                Object candidate = childIterator.next();
                                View candidateView = (View) candidate;
                                int distance = Math.abs(((candidateView.getRight() + candidateView.getLeft()) / 2) - center);
                                // The strict comparison keeps the earlier child on a tie.
                                if (bestDistance > distance) {
                                    bestDistance = distance;
                                    closest = candidate;
                                }
                            } while (childIterator.hasNext());
                        }
                    } else {
                        closest = null;
                    }
                    View closestView = (View) closest;
                    if (closestView != null) {
                        Integer position = m2.RecyclerView.J(closestView);
                        // A position of -1 from m2.RecyclerView.J counts as no position, and then
                        // nothing moves.
                        if (position.intValue() == -1) {
                            position = null;
                        }
                        if (position != null) {
                            int index = position.intValue();
                            // A child already at left 0 gets animateHeroTo with false; any other
                            // offset goes through scrollHeroTo.
                            if (closestView.getLeft() != 0) {
                                CollectionsScreen.scrollHeroTo(collectionsScreen, index);
                                break;
                            } else {
                                collectionsScreen.animateHeroTo(index, false);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 1:
                e4.c_2.i(recyclerView, "recyclerView");
                this.carousel.updateSearchPanelVisibility();
                return;
            default:
                return;
        }
    }
}
