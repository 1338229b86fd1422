/*
 * Runs findMovieAndSeriesGenres on the IO dispatcher, merges its two results with the session's
 * items and converts them to JSON.
 */
package app.ui

import app.lists.ApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private suspend fun DetailActivity.loadUserState(
    user: CatalogSession
): JSONObject? {
    val state = withContext(Dispatchers.IO) { findMovieAndSeriesGenres(user) }
    return ApiUtils.listToJson(mergeSections(state.first, state.second, user.items))
}
