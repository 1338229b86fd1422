/*
 * A home-screen shelf with three parts: a header holding a title, a subtitle and a button, a
 * right-to-left horizontal card list, and an empty-state text. bindRow takes a ShelfContent, sets
 * the header text and visibility, sizes and pads the list, refreshes the adapter and scrolls to
 * the row's focus item. When media loading is on, it also warms thumbnails on a background
 * coroutine, cancelling the previous row's job first. The card adapter is given this view and
 * reads the current row through `row`.
 */
package app.ui

import com.bridador.mobile.MainActivity
import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
internal class HomeRailView(
    private val activity: Activity,
    pool: RecyclerView.RecycledViewPool,
    private val loadsMedia: Boolean,
) : LinearLayout(activity) {
    private val layout = UiFactory(activity)
    private val titleRow = layout.createShelfHeader("title", "subtitle", AppScope.HOME_HEADER)
    /**
     * Header children are found by position: child 1 is a group holding the title at 0 and the
     * subtitle at 1, and child 2 is the button. A different child order in createShelfHeader
     * breaks these casts.
     */
    private val titleView = titleRow.getChildAt(1).let { it as ViewGroup }.getChildAt(0) as TextView
    private val subtitleView = titleRow.getChildAt(1).let { it as ViewGroup }.getChildAt(1) as TextView
    private val allCategoriesButton = titleRow.getChildAt(2)
    private val emptyView = UiFactory.createTextView(layout, "هنوز موردی ثبت نشده است.", 13f, layout.borderColor)
    private val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false).apply { initialPrefetchItemCount = 3 }
    /**
     * The adapter receives this view, so it binds whatever row bindRow last stored.
     */
    private val cardAdapter = SectionAdapter(2, this)
    private val cardList = m2.RecyclerView(activity).apply {
        layoutDirection = LAYOUT_DIRECTION_RTL
        // The pool comes from the caller, so any rails given the same pool reuse each other's card
        // views.
        setRecycledViewPool(pool)
        this.layoutManager = this@HomeRailView.layoutManager
        adapter = cardAdapter
        itemAnimator = null
        isNestedScrollingEnabled = false
        isHorizontalScrollBarEnabled = false
        setHasFixedSize(true)
        setItemViewCacheSize(2)
        clipToPadding = false
    }
    private var currentRow: ShelfContent? = null
    @JvmField var loadJob: Job? = null

    // The card list and its adapter, under the names the memory trim (MemoryTrimCallback) reads,
    // and the row shown, which the card adapter binds.
    @JvmField val recyclerView: m2.RecyclerView = cardList
    @JvmField val adapter: RecyclerView.Adapter<*> = cardAdapter
    val row: ShelfContent? get() = currentRow

    init {
        layoutDirection = LAYOUT_DIRECTION_RTL
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        // This default action opens categories; bindRow replaces it whenever a row supplies a more
        // action.
        allCategoriesButton.setOnClickListener { (activity as MainActivity).openCategories() }
        addView(titleRow, layout.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0))
        addView(
            cardList,
            layout.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                302,
                0,
            ),
        )
        addView(
            emptyView,
            layout.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
            ).apply {
                setMargins(
                    layout.dpToPx(layout.horizontalPadding),
                    0,
                    layout.dpToPx(layout.horizontalPadding),
                    layout.dpToPx(20),
                )
            },
        )
    }

    fun bindRow(row: ShelfContent) {
        // The adapter is reattached before the same-row early return, so even rebinding the same
        // row restores it if the list holds another adapter or none.
        if (cardList.adapter !== cardAdapter) cardList.adapter = cardAdapter
        // This is an identity check: an equal but different ShelfContent object still goes through
        // a full rebind.
        if (currentRow === row) return
        currentRow = row
        // The previous warm-up is cancelled even when the new row does not start one.
        loadJob?.cancel()
        // Thumbnails are warmed only for media, wide and progress kinds, and only on a
        // ComponentActivity. The job lives in its lifecycleScope, so it ends when that lifecycle
        // is destroyed.
        if (loadsMedia && row.kind in setOf("media", "wide", "progress")) {
            if (activity is ComponentActivity) {
                loadJob = activity.lifecycleScope.launch(Dispatchers.Default) {
                    CommentParser.warmWatchThumbnails(row.items)
                }
            }
        }
        // A blank title hides the whole header, including the subtitle and the button.
        titleRow.isVisible = !row.title.isBlank()
        titleView.text = row.title
        subtitleView.text = row.subtitle.orEmpty()
        subtitleView.isVisible = !row.subtitle.isNullOrBlank()
        allCategoriesButton.isVisible = row.more != null
        row.more?.let { more -> allCategoriesButton.setOnClickListener { more.invoke() } }
        // The tag is "all-categories" only for the categories key. Every other key sets it to
        // null, which clears an earlier row's tag.
        allCategoriesButton.tag = row.key.takeIf { it == "categories" }?.let { "all-categories" }
        cardList.tag = "home-rail-${row.key}"
        cardList.layoutParams.height = layout.dpToPx(row.height)
        // Artist rows get tighter vertical padding: 8 top and 14 bottom, against 12 and 18 for
        // every other kind.
        cardList.setPadding(
            layout.dpToPx(layout.horizontalPadding),
            layout.dpToPx(if (row.kind == "artist") 8 else 12),
            layout.dpToPx(layout.horizontalPadding),
            layout.dpToPx(if (row.kind == "artist") 14 else 18),
        )
        val items = row.items
        cardList.isVisible = items.isNotEmpty()
        emptyView.isVisible = items.isEmpty()
        cardAdapter.notifyDataSetChanged()
        // Each item is cast to JSONObject and its "id" compared with focusId. For items with ids
        // a, b, c and focusId "b", the index is 1. No focusId or no match gives null, which
        // scrolls to 0 with no focus call.
        val focusIndex = row.focusId?.let { focusId ->
            items.indexOfFirst { item ->
                (item as org.json.JSONObject).optString("id") == focusId
            }.takeIf { it >= 0 }
        }
        layoutManager.scrollToPositionWithOffset(focusIndex ?: 0, 0)
        // Posting defers the focus call until the list has handled the scroll and laid out.
        if (focusIndex != null) cardList.post { (activity as MainActivity).focusHomeRailCard(this, focusIndex) }
    }

    internal val cards: RecyclerView.Adapter<*>
        get() = cardAdapter

    companion object {
        const val INITIAL_POSITION = 0
    }
}
