/*
 * Builds a title's detail page. It takes the title JSON from the network or, when offline, from
 * the local download store, then creates the page with its handlers and the ids of fully
 * downloaded titles. Once the page is installed on the activity and built, it launches follow-up
 * coroutines and opens a pending list-creation dialog if that request matches this title. Last, it
 * starts playback when a target was given. The launched jobs run on their own, so load returns
 * without waiting for them.
 */
package app.ui

import android.net.ConnectivityManager
import app.lists.ApiUtils
import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * sourceView controls whether the remote request job starts (only when it is null), and target
 * controls whether playback starts at the end; item and callback are handed on to the page's
 * handlers.
 */
internal class PlayLinksLoader(
    private val activity: MainActivity,
    private val contentId: String,
    private val item: JSONObject,
    private val callback: () -> Unit,
    private val shouldReload: Boolean,
    private val sourceView: TitleMagazinePage?,
    private val target: PlaybackRequest?,
) {
    /**
     * Loads the title detail (from the local store when offline), builds the detail page from it
     * and the finished downloads, and starts the page's follow-up jobs.
     */
    suspend fun load() {
        // One store instance serves both the offline detail lookup and the read of current
        // downloads below.
        val localStore = DownloadStore.hashConfig(activity)
        val localDetail = localStore.findDetail(contentId)
        val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
        // A missing active network counts as offline, because the null-safe call yields null,
        // which is not equal to true.
        val isOnline =
            connectivityManager.getActiveNetworkInfo()?.isConnected == true
        val detail =
            (
                if (isOnline || localDetail == null) {
                    try {
                        activity.apiClient.fetchJson(
                            contentId,
                            MainActivity.getAuthToken(activity),
                        )
                    } catch (capturedException: CancellationException) {
                        throw capturedException
                    } catch (capturedException: Exception) {
                        // A 4xx status is rethrown even when a local copy exists, so a client
                        // error is not hidden behind stored data; other failures, such as a 5xx or
                        // an I/O error, fall back to the local copy.
                        if (capturedException is ApiException &&
                            capturedException.stateCode in
                            400..499
                        ) {
                            throw capturedException
                        }
                        // Without a local copy the original exception propagates to the caller.
                        localDetail ?: throw capturedException
                    }
                } else {
                    localDetail
                }
            ).let { it.optJSONObject("data") ?: it } // the title is under "data" or at the root
        val currentDownloads = localStore.mapCurrentDownloads()
        val savedTitleIds = mutableSetOf<String>()
        // Only fully downloaded entries count, and their content ids become the page's owned
        // download ids.
        for (download in currentDownloads) {
            if (download.isFullyDownloaded()) {
                savedTitleIds.add(
                    download.title.content
                        .id,
                )
            }
        }
        val pageView =
            BookmarksFragment(
                activity = activity,
                detail = detail,
                eventSuggest = MainActivity.isSeries(item),
                onTap = callback,
                onText =
                    DeleteBookmarkListener(
                        activity,
                        contentId,
                        detail,
                        item,
                        5,
                    ),
                onFocus = LoginFlow(activity, item, callback, 5),
                onDetach =
                    PlayLinkLoader2(
                        activity,
                        contentId,
                        detail,
                        item,
                    ),
                onVerified = ItemOpenAction(activity, callback, item),
                onLongPress =
                    ItemOpenAction(
                        activity,
                        item,
                        callback,
                        2,
                    ),
                shouldReload = shouldReload,
                detailPathSegments = contentId + "/play-links",
                detailReady =
                    ItemOpener(
                        detail,
                        activity,
                        item,
                        callback,
                    ),
                onAction =
                    AvatarClickListener(
                        activity = activity,
                        titleId = contentId,
                        detail = detail,
                        index = 13,
                    ),
                onBookmarkToggle =
                    ShowActionHandler(
                        activity,
                        contentId,
                        detail,
                    ),
                ownedDownloadIds = savedTitleIds.toSet(),
            )
        activity.detailFragment = pageView
        pageView.buildPage()
        if (sourceView == null) {
            val scope = com.bumptech.glide.c_2.J(activity)
            scope.launch {
                RemoteRequestTask(
                    activity,
                    contentId,
                ).invokeSuspend()
            }
        }
        // A pending detail is used only if its id equals this title's id and its type matches the
        // item: series items need "series", all others "movie". For example, pending id "42" with
        // type "movie" matches detail id "42" for a non-series item.
        val safePendingDetail =
            activity.pendingDetail?.takeIf {
                it.optString("id") == detail.optString("id") &&
                    it.optString("type") ==
                    (if (MainActivity.isSeries(item)) "series" else "movie")
            }
        if (safePendingDetail != null) {
            // The pending detail is cleared before the dialog opens, so it is consumed only once.
            activity.pendingDetail = null
            val scope = com.bumptech.glide.c_2.J(activity)
            activity.pendingList =
                ApiUtils.showCreateListDialog(
                    activity = activity,
                    scope = scope,
                    apiClient = activity.apiClient,
                    topic = safePendingDetail,
                )
        }
        pageView.onPageChange =
            androidx.lifecycle.u0_2(
                activity,
                pageView,
                contentId,
                3,
            )
        val scope2 = com.bumptech.glide.c_2.J(activity)
        // The activity keeps the handle of this job.
        activity.loadJob =
            scope2.launch {
                ArticlePageJob(
                    activity,
                    sourceView,
                    pageView,
                    contentId,
                    item,
                    callback,
                    shouldReload,
                ).run(this)
            }
        // Playback starts right after the jobs are launched, without waiting for them to finish.
        if (target != null) activity.startPlayback(target)
    }
}
