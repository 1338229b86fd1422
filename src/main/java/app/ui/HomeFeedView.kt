/*
 * A vertical RecyclerView for the home feed whose rows live in items. Row updates are applied in
 * place only when the list is idle and not computing layout; otherwise they wait in
 * pendingUpdates, and refreshRunnable is posted when the list is idle. Rows whose type starts with
 * "shelf-" and that have a bind are loaded through loadQueue, with queuedKeys holding at most 16
 * keys. replaceRows unbinds holders and clears the pool and pending work before installing a new
 * list. Each instance adds a weak reference to itself to FeedRegistry.trackedViews.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import m2.LinearLayoutManager
import m2.RecyclerView
import com.bridador.mobile.MainActivity
import java.lang.ref.WeakReference

class HomeFeedView(
    activity: MainActivity
) : RecyclerView(activity, null) {

    val hostActivity: Activity = activity
    @JvmField val activity: Activity = activity

    /**
     * Indices in items are the adapter positions used by notifyItemChanged and
     * scrollToPositionWithOffset.
     */
    @JvmField val items = ArrayList<HomeRow>()
    val rowsByKey = mutableMapOf<String, HomeRow>()

    val boundHolders = mutableSetOf<RowViewHolder>()

    val loadedRows = mutableMapOf<String, HomeRow>()
    /**
     * Keys already handed to the load queue; a key here is not queued again, and the set's size
     * counts against the 16-key limit.
     */
    val queuedKeys = mutableSetOf<String>()
    @JvmField val cachedShelves = LinkedHashMap<String, java.util.ArrayDeque<View>>()

    @JvmField val pendingKeys = LinkedHashSet<View>()
    val pendingUpdates = mutableMapOf<String, HomeRow>()
    val refreshRunnable = androidx.activity.d_2(20, this)
    val loadQueue = CallExchange(this, androidx.lifecycle.j0_2(7, this))

    val feedAdapter = SectionAdapter(1, this)

    init {
        id = generateViewId()
        tag = "home-feed"
        layoutManager = LinearLayoutManager(1)
        adapter = feedAdapter
        // With no item animator, notifyItemChanged swaps a row without a change animation.
        itemAnimator = null
        setItemViewCacheSize(2)
        isVerticalScrollBarEnabled = false
        clipToPadding = true
        i(m2.w_2(3, this))
        // ارجاع‌های آزادشده حذف می‌شوند و این ویو ثبت می‌شود
        val trackedViews = FeedRegistry.trackedViews
        // Cleared references are dropped first, so the shared list does not keep growing as feeds
        // are collected.
        trackedViews.removeAll { it.get() == null }
        trackedViews += WeakReference(this)
        // The trim handler is registered once per process, with the first feed.
        if (!MemoryTrimCallback.registered) {
            MemoryTrimCallback.registered = true
            activity.applicationContext.registerComponentCallbacks(MemoryTrimCallback.INSTANCE)
        }
    }

    // شلف‌هایی که هنوز در صف نیستند، تا سقف ۱۶ کلید، به صف بارگذاری می‌روند
    fun queueShelfLoads() {
        val down = items
            .filter { it.type.startsWith("shelf-") && it.bind != null && it.key !in queuedKeys }
            .take((16 - queuedKeys.size).coerceAtLeast(0))

        for (row in down) {
            queuedKeys += row.key
            val loadTheRow = ShelfLoadTask(this, 15, row)
            if (!loadQueue.failed) {
                @Suppress("UNCHECKED_CAST")
                (loadQueue.pendingRequests as java.util.ArrayDeque<Any>).addLast(loadTheRow)
                loadQueue.scheduleDrain()
            }
        }
    }

    fun updateRow(key: String, row: HomeRow) {
        // A scrollState of 0 is the idle state, and RecyclerView rejects adapter change
        // notifications while it computes layout.
        if (scrollState == 0 && !isComputingLayout) {
            pendingUpdates.remove(key)
            val idx = items.indexOfFirst { it.key == key }
            if (idx >= 0) {
                items[idx] = row
                feedAdapter.notifyItemChanged(idx)
                // The new row may now have a bind, so shelf loading is checked again.
                queueShelfLoads()
            }
            return
        }

        // هنگام اسکرول یا چیدمان، به‌روزرسانی تا بیکار شدن لیست نگه داشته می‌شود
        pendingUpdates[key] = row
        // While scrolling, nothing is posted and the row just waits in pendingUpdates; a later
        // update for the same key replaces it.
        if (scrollState == 0) post(refreshRunnable)
    }

    fun replaceRows(list: List<HomeRow>) {
        // Deferred updates are cancelled so rows from the old list cannot overwrite the new one.
        removeCallbacks(refreshRunnable)
        pendingUpdates.clear()

        for (bound in boundHolders.toList()) bound.unbind(false)
        boundHolders.clear()
        rowsByKey.clear()

        // The adapter is detached before the pool is cleared and the list swapped, so no recycled
        // view still bound to an old row gets reused.
        setAdapter(null)
        recycledViewPool.clear()

        items.clear()
        items.addAll(list)

        setAdapter(feedAdapter)

        queueShelfLoads()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) loadQueue.scheduleDrain()
    }

    fun scrollToRow(key: String) {
        val idx = items.indexOfFirst { it.key == key }
        // Offset 0 puts the row's top at the top of the list; an unknown key does nothing.
        if (idx >= 0) (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(idx, 0)
    }

    companion object {
        // اولین RecyclerView در درخت ویو (خود ویو یا فرزندانش)
        @JvmStatic
        fun findRecyclerView(view: View): RecyclerView? {
            if (view is RecyclerView) {
                return view
            }
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val child = view.getChildAt(index)
                    val found = findRecyclerView(child)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }
    }

}
