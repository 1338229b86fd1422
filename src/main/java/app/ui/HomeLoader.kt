package app.ui

import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

private suspend fun MainActivity.loadHome(
    scope: CoroutineScope,
    page: HomePage,
    topicPage: TopicPage,
    refresh: Boolean
) {
    val debugStartup = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    if (debugStartup) Log.d("Startup", "Loading home")
    try {
        val authToken = getAuthToken()
        val result = coroutineScope { loadHomeCards(authToken) }
        mark("Home responses received")
        // Stops before rendering if the scope was cancelled while the responses were awaited.
        scope.ensureActive()
        // Only a failure of both lists fails the page; a single failure shows an empty list.
        if (result.first.isFailure && result.second.isFailure) {
            // Not null here, because first is a failure.
            throw result.first.exceptionOrNull()!!
        }
        homeItems = result.first.getOrElse { emptyList() }
        sideItems = result.second.getOrElse { emptyList() }
        mark("Rendering home")
        // A failed third list renders as empty and never fails the page.
        page.populateHome(homeItems, sideItems, result.third.getOrElse { emptyList() })
        mark("Home rendered")
        page.restartHeaderJob(this)
        page.restartSidebarJob(this)
        page.restartFooterJob(this)
        // Topics load in their own coroutine, after home is rendered.
        scope.launch { loadTopics(page, topicPage, refresh) }
    } catch (error: CancellationException) {
        if (debugStartup) Log.w("Startup", "Home cancelled", error)
        // Rethrown so a cancellation is never shown as the error view.
        throw error
    } catch (error: Exception) {
        if (debugStartup) Log.w("Startup", "Home failed", error)
        val retry = { reloadHome() }
        // The error section replaces every section; retry reloads the whole home.
        page.adapter.submitItems(listOf(HomeSection("error", { page.errorView(retry) })))
        page.refresh()
    }
}

private fun HomePage.restartHeaderJob(activity: MainActivity) {
    // The previous job is cancelled first, so only one loader at a time writes into this page.
    activity.artistsJob?.cancel()
    activity.artistsJob = activity.lifecycleScope.launch {
        activity.loadArtists(this@restartHeaderJob)
    }
}

private fun HomePage.restartFooterJob(activity: MainActivity) {
    activity.categoriesJob?.cancel()
    activity.categoriesJob = activity.lifecycleScope.launch {
        activity.loadCategories(this@restartFooterJob)
    }
}

private fun HomePage.restartSidebarJob(activity: MainActivity) {
    activity.collectionsJob?.cancel()
    activity.collectionsJob = activity.lifecycleScope.launch {
        activity.loadCollections(this@restartSidebarJob)
    }
}
