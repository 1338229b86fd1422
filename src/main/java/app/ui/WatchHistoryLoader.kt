/*
 * Fetches one page of watch history and adds a progress label to each item. A first page replaces
 * the list; with more, the page is appended and duplicates are dropped. It then refreshes the
 * controller's list and focus. Failures show a status screen or a toast. The finally block always
 * clears loadingMore.
 */
package app.ui

import android.widget.Toast
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Loads the watch-history. */
class WatchHistoryLoader(
    private val viewModel: DateListController,
    private val page: Int,
    private val token: String,
    private val more: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val parser = AccountParser
            val data = viewModel.controller.fetchJson("account/watch-history?page=$page", token)
            // A null parse result becomes an exception, so it is handled by the generic error
            // branch below.
            val result = parser.parseItems(data) ?: error("Empty response")
            scope.ensureActive()
            val state = viewModel.state
            // Returning here still runs the finally block.
            if (viewModel.exhausted) return
            result.items.forEach { run ->
                run.put("progress_label", w4.y_2.D(run.optInt("progress"), run.optInt("remaining_seconds"), run.optInt("watched_seconds"), run.optBoolean("complete")))
            }
            val previous = state.items ?: emptyList()
            val merged =
                if (more) {
                    (previous + result.items).distinctBy(viewModel::dateKey)
                } else {
                    result.items
                }
            state.items = merged
            state.nextPage = result.nextPage
            // With more, focus moves to index previous.size of the merged list, or to null if the
            // list is shorter.
            viewModel.focusedKey = if (more) merged.getOrNull(previous.size)?.let(viewModel::dateKey) else state.selectedKey
            viewModel.updateList(!more)
            // Only a more load moves focus explicitly, to the first item after the old list.
            if (more) viewModel.focusedKey?.let(viewModel::focusDate)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Once the controller is exhausted, no error is reported.
            if (!viewModel.exhausted) {
                val message =
                    when (error) {
                        is ResponseTimeoutException, is SocketTimeoutException -> "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
                        else -> "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                    }
                // A first-page failure replaces the list with a status. A failed more keeps
                // the list, relabels the button and shows a toast.
                if (!more) viewModel.showStatus("تاریخچه تماشا در دسترس نیست", message, true) else { viewModel.more.text = "تلاش دوباره"; Toast.makeText(viewModel.activity, message, Toast.LENGTH_SHORT).show() }
            }
        } finally {
            viewModel.loadingMore = false
            // Skipped when exhausted, so the more button stays disabled.
            if (!viewModel.exhausted) viewModel.more.isEnabled = true
        }
    }

}
