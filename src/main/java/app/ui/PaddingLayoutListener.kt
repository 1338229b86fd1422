/*
 * Keeps the grid's top padding matched to a header layout whenever that layout changes, for one of
 * two screens picked by the constructor used. Mode 0 stores the header's bottom and pads the grid
 * to the header height plus 6 dp, saving and restoring scroll around the change. Mode 1 pads to
 * the layout height plus 5 dp, puts the list back at its earlier item and offset, and keeps the
 * status view's top margin equal to the layout height. Both paths end by asking the screen to
 * update its header offset or translation.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import m2.a1_2

/**
 * One listener serves two screens: mode 0 expects a SearchResultsScreen target and mode 1 a
 * CatalogFragment, so a mismatched pair fails on the cast.
 */
class PaddingLayoutListener private constructor(
    private val mode: Int,
    private val layout: LinearLayout,
    private val target: Any,
) : View.OnLayoutChangeListener {

    constructor(layout: LinearLayout, fragment: CatalogFragment) :
        this(1, layout, fragment)

    constructor(config: SearchResultsScreen, layout: LinearLayout) :
        this(0, layout, config)

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (mode) {
            0 -> {
                val config = target as SearchResultsScreen
                config.headerHeight = layout.bottom
                val pad = config.header.height + config.viewFactory.dpToPx(6)
                val grid = config.grid
                // Padding is only reset when it differs, so repeated layout passes leave scrolling
                // alone.
                if (grid.paddingTop != pad) {
                    // A padding of exactly 6 dp is what a zero-height header gives, so a scroll
                    // position is saved only when a real header padding was in place;
                    // restoreScrollPosition still runs either way.
                    if (grid.paddingTop != config.viewFactory.dpToPx(6)) {
                        config.saveScrollPosition()
                    }
                    grid.setPadding(grid.paddingLeft, pad, grid.paddingRight, grid.paddingBottom)
                    config.restoreScrollPosition()
                }
                config.updateHeaderOffset()
            }
            else -> {
                val fragment = target as CatalogFragment
                val pad = layout.height + fragment.ui.dpToPx(5)
                fragment.headerScrollRange = fragment.summary.bottom + fragment.ui.dpToPx(2)
                val grid = fragment.grid
                if (grid.paddingTop != pad) {
                    val manager = fragment.manager
                    var firstVisible = manager.H0()
                    val firstView = if (firstVisible != -1) manager.q(firstVisible) else null
                    val filter = fragment.filterState
                    // When firstVisible is -1, or no view comes back for it, the position and
                    // offset saved in filterState are used instead.
                    val savedPosition = if (firstView == null) filter.firstVisible else firstVisible
                    val offset = if (firstView != null) {
                        a1_2.z(firstView) - grid.paddingTop
                    } else {
                        filter.offset
                    }
                    grid.setPadding(grid.paddingLeft, pad, grid.paddingRight, grid.paddingBottom)
                    // A negative saved position is clamped to 0, so -1 scrolls to the first item.
                    manager.X0(if (savedPosition < 0) 0 else savedPosition, offset)
                }
                val status = fragment.status
                val params = status.layoutParams as FrameLayout.LayoutParams
                // The margin is only reassigned when it changes, because setting layoutParams
                // requests another layout pass.
                if (params.topMargin != layout.height) {
                    params.topMargin = layout.height
                    fragment.status.layoutParams = params
                }
                fragment.updateHeaderTranslation()
            }
        }
    }
}
