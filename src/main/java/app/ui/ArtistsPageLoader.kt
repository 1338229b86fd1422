/*
 * Replaces the page's "artists" row with a shelf of the items fetched from the activity's
 * repository, or with a plain section carrying a failure subtitle when the fetch yields nothing.
 * The fetch runs first. Cancellation and the page's destroyed flag are then checked before any row
 * is touched, and the row update happens before the optional scroll.
 */
package app.ui

import com.bridador.mobile.MainActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ArtistsPageLoader(
    private val activity: MainActivity,
    private val holder: ListHolder
) {
    suspend fun load() {
        // Any exception here becomes null, including a failed cast of dbLazy.value to
        // ItemRepository, and null selects the failure section below.
        val loadedCast = runCatching { (activity.dbLazy.value as ItemRepository).fetchAll() }.getOrNull()
        // runCatching also swallows cancellation, so ensureActive rethrows it here if the job was
        // cancelled during the fetch.
        coroutineContext.ensureActive()
        if (holder.page.destroyed) return
        holder.page.shelfManager.updateRow(
            key = "artists",
            row = if (loadedCast == null) {
                holder.page.createSection(
                    key = "artists",
                    title = "هنرمندان نمایش",
                    subtitle = "دریافت هنرمندان انجام نشد",
                    loader = ContentLoader(holder.page, wasTouch = false),
                    focusHandler = ActivityTask(activity, holder, 0)
                )
            } else {
                holder.page.createShelf(
                    key = "artists",
                    title = "هنرمندان نمایش",
                    subtitle = "بازیگران، کارگردانان و جهان آثارشان",
                    items = loadedCast,
                    kind = "artist",
                    width = 137,
                    height = 216,
                    more = ContentLoader(holder.page, wasTouch = true),
                    activeKey = holder.page.homeKey,
                    focusHandler = holder.page.sectionHandler
                )
            }
        )
        // This runs after either row variant whenever homeKey is non-null, the same value given to
        // the shelf as activeKey.
        if (holder.page.homeKey != null) holder.page.shelfManager.scrollToRow("artists")
    }
}
