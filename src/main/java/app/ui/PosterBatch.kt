/*
 * Runs an ImagePosterUploader for each JSON item concurrently in the given scope, all sharing one
 * cache and file, and returns their results in input order.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject
import java.io.File

suspend fun PosterBatch(
    scope: CoroutineScope,
    items: List<JSONObject>,
    cache: a5.f_2,
    file: File
) =
    items
        .map { posterItem ->
            scope.async {
                ImagePosterUploader(cache, file, posterItem).invoke(this)
            }
        }
        .awaitAll()
