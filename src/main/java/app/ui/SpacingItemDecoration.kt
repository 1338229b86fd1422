/*
 * Supplies RecyclerView item offsets for several screens. The integer kind picks the layout rule,
 * and target is cast to the screen type that rule expects. Grid kinds compute left and right
 * insets from the span index so that columns share the gap, and they skip leading items. A kind
 * paired with the wrong target type fails the cast during layout.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val kind: Int,
    private val target: Any
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        r: Rect,
        v: View,
        p: RecyclerView,
        s: RecyclerView.State
    ) {
        // Kinds 0, 1, 6 and any unlisted value set fixed left, top, right and bottom offsets in
        // dp; kind 5 adds bottom space only.
        when (kind) {
            0 -> {
                val self = target as SearchResultsScreen
                val ui = self.viewFactory
                val n = ui.dpToPx(6)
                r.set(n, ui.dpToPx(6), ui.dpToPx(6), ui.dpToPx(8))
            }
            1 -> {
                val self = target as CatalogFragment
                val n = self.ui.dpToPx(5)
                r.set(n, self.ui.dpToPx(6), self.ui.dpToPx(5), self.ui.dpToPx(8))
            }
            2 -> {
                val i = m2.RecyclerView.J(v)
                if (i > 0) {
                    val lp = v.layoutParams as GridLayoutManager.LayoutParams
                    val self = target as CategoryBrowser
                    val gap = self.viewFactory.dpToPx(12)
                    val span = lp.spanSize
                    // An item spanning all columns gets only bottom space; otherwise each inner
                    // edge takes half the gap, so two neighbours add up to one full gap.
                    if (span == self.columns) {
                        r.set(0, 0, 0, gap)
                    } else {
                        val col = lp.spanIndex
                        val start = if (col == 0) 0 else gap / 2
                        val end = if (col == self.columns - 1) 0 else gap / 2
                        // Left receives the end value and right the start value: with a gap of 12
                        // and 3 columns, column 0 gets left 6, right 0, and column 2 gets left 0,
                        // right 6.
                        r.set(end, 0, start, gap)
                    }
                }
            }
            3 -> {
                val i = m2.RecyclerView.J(v)
                val self = target as CollectionPageView
                // Items below spanCount, and every item while filterState.state is true, keep zero
                // offsets.
                if (i >= self.spanCount && !self.filterState.state) {
                    val lp = v.layoutParams as GridLayoutManager.LayoutParams
                    val col = if (lp.spanIndex < 0) 0 else lp.spanIndex
                    val edge = self.uiHelper
                    val gap = edge.dpToPx(edge.getHorizontalPadding())
                    // Integer division spreads the gap: with gap 12 and columnCount 3, columns 0,
                    // 1 and 2 get right 12, 8, 4 and left 4, 8, 12.
                    r.right = gap - col * gap / self.columnCount
                    r.left = (col + 1) * gap / self.columnCount
                    r.bottom = edge.dpToPx(18)
                }
            }
            4 -> {
                val i = m2.RecyclerView.J(v)
                // The first two items are skipped; the rest use kind 3's split, divided by
                // spanCount instead.
                if (i >= 2) {
                    val lp = v.layoutParams as GridLayoutManager.LayoutParams
                    val col = if (lp.spanIndex < 0) 0 else lp.spanIndex
                    val self = target as CollectionsScreen
                    val edge = self.theme
                    val gap = edge.dpToPx(edge.getHorizontalPadding())
                    r.right = gap - col * gap / self.spanCount
                    r.left = (col + 1) * gap / self.spanCount
                    r.bottom = self.theme.dpToPx(18)
                }
            }
            5 -> {
                val self = target as InboxScreen
                r.bottom = self.formatter.dpToPx(10)
            }
            6 -> {
                val self = target as DateListController
                val n = self.numberFormatter.dpToPx(6)
                r.set(n, self.numberFormatter.dpToPx(6), self.numberFormatter.dpToPx(6), self.numberFormatter.dpToPx(9))
            }
            else -> {
                val self = target as BookmarkScreen
                val n = self.layoutFactory.dpToPx(6)
                r.set(n, self.layoutFactory.dpToPx(6), self.layoutFactory.dpToPx(6), self.layoutFactory.dpToPx(9))
            }
        }
    }

}
