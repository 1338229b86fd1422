/*
 * Loads every URL at the same time on the IO dispatcher through PosterLoader, and all loads add to
 * one shared bitmap list. It returns the non-null results in URL order. If any load fails or the
 * caller is cancelled, every job is cancelled and waited for, and each bitmap collected so far is
 * recycled before the error is rethrown.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.Collections

class ParallelLoader(
    private val context: Context,
    private val urls: List<String>,
    private val cookies: Map<String, String>,
    private val scaleDown: Boolean
) {
    suspend fun load(scope: CoroutineScope): List<c4.b_2<String, Bitmap>> {
        // Synchronized because loads on several IO threads add to it at once.
        val bitmaps = Collections.synchronizedList(ArrayList<Bitmap>())
        val jobs = urls.map { url ->
            scope.async(Dispatchers.IO) {
                PosterLoader(cookies, url, context, scaleDown, bitmaps, null).send(this) as c4.b_2<String, Bitmap>?
            }
        }
        try {
            return jobs.awaitAll().filterNotNull()
        } catch (t: Throwable) {
            for (job in jobs) job.cancel()
            // NonCancellable lets this wait finish even while the calling coroutine is being
            // cancelled, so no job is still adding bitmaps when they are recycled.
            withContext(NonCancellable) { ListCollector(jobs).invoke() }
            for (b in bitmaps) b.recycle()
            throw t
        }
    }
}
