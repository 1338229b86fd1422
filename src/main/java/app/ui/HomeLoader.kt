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
    topicPageHolder: TopicPageHolder,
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
        scope.launch { loadTopics(page, topicPageHolder, refresh) }
    } catch (error: CancellationException) {
        if (debugStartup) Log.w("Startup", "Home cancelled", error)
        // Rethrown so a cancellation is never shown as the error view.
        throw error
    } catch (error: Exception) {
        if (debugStartup) Log.w("Startup", "Home failed", error)
        val retry = { reloadHome() }
        // The error section replaces every section; retry reloads the whole home.
        page.shelfManager.replaceRows(listOf(HomeSection("error", { page.errorView(retry) })))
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

/**
 * Shows the loaded page: a feed behind the startup splash is attached once the splash has had its
 * time (DelayedHideRunner); then the rows that depend on the session may load.
 */
private suspend fun HomePage.show() {
    if (!released && embedded && playerView != null && shelfManager.parent == null) DelayedHideRunner(this)()
    if (released) return
    active = true
    startSessionJob()
}

/**
 * The home load (loadHome) as the coroutine HomeSetup launches: the page held in [pageHolder],
 * the magazine's first page kept in [topics], then the page shown. Its companion restarts one
 * row's loader, as the rows' retry actions (ActivityTask) ask.
 */
class HomeLoader(
    private val activity: MainActivity,
    private val pageHolder: p4.m_2<*>,
    private val topics: p4.m_2<*>,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = pageHolder.q as HomePage
        @Suppress("UNCHECKED_CAST")
        activity.loadHome(scope, page, topics as TopicPageHolder, refresh)
        page.show()
    }

    companion object {
        /** The artists row of the page in holder loads again. */
        @JvmStatic
        fun restartHeaderJob(activity: MainActivity, holder: p4.m_2<*>) = (holder.q as HomePage).restartHeaderJob(activity)

        /** The categories row of the page in holder loads again. */
        @JvmStatic
        fun restartFooterJob(activity: MainActivity, holder: p4.m_2<*>) = (holder.q as HomePage).restartFooterJob(activity)

        /** The collections row of the page in holder loads again. */
        @JvmStatic
        fun restartSidebarJob(activity: MainActivity, holder: p4.m_2<*>) = (holder.q as HomePage).restartSidebarJob(activity)
    }
}
