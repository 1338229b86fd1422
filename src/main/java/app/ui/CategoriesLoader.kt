/*
 * Fetches the category list with the current auth token and passes it to the page. On failure it
 * passes null with focusCategories off. Either way it does so only while that page is still the
 * activity's current content.
 */
package app.ui

import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class CategoriesLoader(
    private val activity: MainActivity,
    private val holder: ListHolder
) {
    suspend fun load() {
        try {
            val result = activity.api
                .fetchJson("categories", getAuthToken(activity))
                .parseUniqueItems()
            // This stops a cancelled load before the UI is touched. It throws
            // CancellationException, which the first catch rethrows.
            coroutineContext.ensureActive()
            // The identity check drops the result if the user has moved to another page meanwhile.
            if (activity.contentState === holder.page) {
                holder.page.loadCategories(
                    categories = result,
                    focusHandler = ActivityTask(activity = activity, holder = holder, focusCategories = true)
                )
            }
            return
        } catch (exception: CancellationException) {
            // Cancellation must be rethrown before the generic catch, or it would be reported to
            // the page as a failed load.
            throw exception
        } catch (_: Exception) {
            if (activity.contentState === holder.page) {
                // Null categories are how the page is told the fetch failed.
                holder.page.loadCategories(
                    categories = null,
                    focusHandler = ActivityTask(activity = activity, holder = holder, focusCategories = false)
                )
            }
        }
    }
}
