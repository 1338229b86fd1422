/*
 * Fetches one page of an artist's works on the IO dispatcher, either as a fresh first page or
 * merged after the works in previous, then stores it in state and renders it with showDetails;
 * failures offer a retry.
 */
package app.ui

import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun PersonDetailView.loadMore(append: Boolean, previous: ArtistProfile?) {
        try {
            val slug = person.optString("id")
            // Appending asks for previous.nextPage, e.g. 3, falling back to 1 when absent; a fresh
            // load always asks for page 1.
            val page = if (append) previous?.nextPage ?: 1 else 1
            val filter = state.sort
            val loaded = withContext(Dispatchers.IO) { repository.fetchArtistPage(page, slug, filter) }
            currentCoroutineContext().ensureActive()
            val merged = if (!append || previous == null) loaded else {
                // Drop duplicate works, keyed by type and id
                val seen = mutableSetOf<String>()
                // Already shown works come first, so a duplicate keeps the older copy and drops
                // the newly fetched one.
                loaded.copy(works = (previous.works + loaded.works).filter {
                    // Set.add returns false on a repeated key, so an old movie:5 plus fetched
                    // movie:5 and series:9 keeps one movie:5, then series:9.
                    seen.add("${it.optString("type")}:${it.optString("id")}")
                })
            }
            state.scrollY = if (append) scrollView.scrollY else 0
            state.profile = merged
            if (append && previous != null) {
                // Remember the first work that was not shown before
                val first = previous.works.map { "${it.optString("type")}:${it.optString("id")}" }.toSet()
                    .let { known -> merged.works.firstOrNull { "${it.optString("type")}:${it.optString("id")}" !in known } }
                // In that example this is series:9; it is null when nothing new came back.
                savedFilter = first?.let { "${it.optString("type")}:${it.optString("id")}" }
            }
            showDetails(merged, append && savedFilter == null)
        } catch (e: CancellationException) {
            // Rethrown so cancellation is never reported as a failed load.
            throw e
        } catch (e: Exception) {
            // A failed append keeps the shown works and only re-arms the more button; a failed
            // fresh load replaces the whole container with an error and a retry button.
            if (append && previous != null) {
                moreButton?.apply { text = "تلاش دوباره برای دریافت آثار بیشتر"; isEnabled = true }
                Toast.makeText(activity, "دریافت آثار بیشتر انجام نشد", Toast.LENGTH_LONG).show()
            } else {
                container.removeAllViews()
                container.addView(ui.createShelfHeader("دریافت صفحه هنرمند انجام نشد", "اتصال اینترنت را بررسی کنید و دوباره تلاش کنید.", null))
                container.addView(
                    ui.createButton("تلاش دوباره", "people", true) { refresh() },
                    ui.createLayoutParams(180, 44, 0).apply { marginStart = ui.dp(40) },
                )
            }
        }
    }
