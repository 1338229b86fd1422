/*
 * Reads the splash poster list on the IO dispatcher and marks the splash loaded. If the wall has
 * no image targets yet, it starts one Glide load per poster into a shared results array. It then
 * launches a poster prefetch in SplashPosters' scope, apart from the caller's scope.
 * StoredInvalidationUseCase runs this loader as the coroutine the splash launches.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class WallImageLoader(
    private val view: SplashView
) {
    suspend fun load(scope: CoroutineScope) {
        val context = view.context
        val files = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (SplashPosterLoader(context, null) as suspend CoroutineScope.() -> List<String>)(this)
        }
        // Stops here if the splash was cancelled while the list was being read, leaving isLoaded
        // unset.
        scope.ensureActive()
        view.isLoaded = true
        val wall = view.wall
        // Targets are only added once; when targets already exist, the load goes straight to the
        // prefetch.
        if (wall.imageTargets.isEmpty()) {
            val results = arrayOfNulls<Bitmap>(files.size)
            val counter = p4.l_2().apply { q = files.size }
            var index = 0
            for (url in files) {
                // Each target gets the shared results array, its own slot and one shared counter
                // set to the file count; for example, three files give slots 0, 1 and 2.
                val slot = index++
                val target = BitmapTarget(results, slot, counter, wall)
                // The target is registered on the wall before its request starts.
                wall.imageTargets.add(target)
                val request = com.bumptech.glide.b_2.g(wall.context.applicationContext)
                    .a()
                    .D(url)
                    .b()
                request.C(target, null, request, CollectionUtils.callbackExecutor)
            }
        }
        val appContext = view.context.applicationContext
        // Launched in SplashPosters.scope, so cancelling the splash's coroutine does not cancel
        // the prefetch.
        SplashPosters.scope.launch { PosterPrefetchTask(appContext).run() }
    }
}

/** The splash's poster load (WallImageLoader) as the coroutine the splash launches when attached. */
class StoredInvalidationUseCase(
    private val view: SplashView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a new WallImageLoader for the view.
     */
    override suspend fun invoke(scope: CoroutineScope) = WallImageLoader(view).load(scope)
}
