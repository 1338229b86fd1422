/*
 * Starts an offline download for one playback item. If a stored download has the same path it
 * opens the downloads screen; otherwise it requires an active network and a stored auth session,
 * then fetches the item's stream description through the activity's API. With one stream it goes
 * straight to the quality picker; with several it first shows an audio-track dialog whose
 * DialogChoiceListener gets the same stream list, repository, item and description. The quality
 * picker passes the chosen stream and its resolution list to ConfirmDialogListener, and each
 * dialog is kept in the activity's activeDialog.
 */
package app.ui

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.widget.Toast
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.concurrent.CancellationException

class DownloadLinkTask(
    private val repository: OfflineDownloads,
    private val activity: MainActivity,
    private val item: PlaybackRequest,
    private val itemJson: JSONObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloads = repository.mapCurrentDownloads()
        // Existing downloads match on playback path only, so a copy of the same path in any
        // quality counts as already downloaded.
        val alreadyDownloaded = downloads.any { it.title.playback.path == item.path }
        if (alreadyDownloaded) {
            activity.showDownloads()
            return
        }
        val cm = activity.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // No active network (a null networkInfo) counts as offline, and the task stops before any
        // auth or API work.
        if (!(networkInfo != null && networkInfo.isConnected)) {
            Toast.makeText(activity, "برای شروع دانلود به اینترنت وصل شوید.", Toast.LENGTH_LONG)
                .show()
            return
        }
        val prefs = activity.getSharedPreferences("bridador", 0)
        // The session is rebuilt from five stored strings and assigned to the shared
        // AccountStore.currentSession in one block that holds the lock on the prefs object.
        val authState = synchronized(prefs) {
            val session = AuthSessions.fromPrefs(
                prefs.getString("auth_token", null),
                prefs.getString("auth_mobile", null),
                prefs.getString("auth_username", null),
                prefs.getString("auth_avatar", null),
                prefs.getString("auth_user_id", null)
            )
            AccountStore.currentSession = l3.a_2.d(session)
            session
        }
        // A null session means no stored sign-in, so login is shown with a retry task built with
        // 0; an auth rejection from the API below uses 1 instead.
        if (authState == null) {
            val loginAndRetry = ActivityLaunchTask(activity, item, itemJson, 0)
            activity.showLogin(loginAndRetry)
            return
        }
        try {
            val currentCallTask = activity.api.requestWithAuthRetry(item.path)
            val dataJson = currentCallTask.optJSONObject("data")
            // The response may nest its payload under "data" or be the payload itself; either way
            // "streams" is read from that object.
            val description = dataJson ?: currentCallTask
            val streamsArray = description.optJSONArray("streams")
            // A missing "streams" array, or one that converts to nothing, becomes an empty list
            // and ends with a toast.
            val streamList = (if (streamsArray != null) groupOperators(streamsArray) else null) ?: emptyList()
            if (streamList.isEmpty()) {
                Toast.makeText(activity, "لینک دانلود در دسترس نیست.", Toast.LENGTH_LONG)
                    .show()
                return
            }
            // A single stream skips the audio dialog and is picked at index 0.
            if (streamList.size == 1) {
                showQualityPicker(
                    streamList,
                    activity,
                    repository,
                    item,
                    itemJson,
                    description,
                    0
                )
            } else {
                activity.activeDialog = AlertDialog.Builder(activity)
                    .setTitle("صدای دانلود")
                    .setItems(
                        streamList.map { it.optString("audio_label", "زبان اصلی") }.toTypedArray(),
                        DialogChoiceListener(
                            streamList,
                            activity,
                            repository,
                            item,
                            itemJson,
                            description
                        )
                    )
                    .setNegativeButton("انصراف", null)
                    .show()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic Exception handler below does not swallow
            // coroutine cancellation.
            throw e
        } catch (e: IllegalAccessStateException) {
            val loginAndRetry = ActivityLaunchTask(activity, item, itemJson, 1)
            activity.showLogin(loginAndRetry)
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "لینک دانلود دریافت نشد. دوباره تلاش کنید.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Reads labels such as "1080p" from the stream's "qualities". For ["1080p", "720p",
         * "720p", "auto", "0p"], "auto" fails to parse, giving 1080, 720, 720, 0; dropping values
         * that are not positive, removing duplicates and sorting descending gives [1080, 720]. A
         * missing or empty array, or no usable labels, falls back to [720]. position must be a
         * valid index into streamList.
         */
        @JvmStatic
        fun showQualityPicker(
            streamList: List<JSONObject>,
            activity: MainActivity,
            repository: OfflineDownloads,
            item: PlaybackRequest,
            itemJson: JSONObject,
            description: JSONObject,
            position: Int
        ) {
            val chosen = streamList[position]
            val qualitiesArray = chosen.optJSONArray("qualities")
            val numList = mutableListOf<Int>()
            val resolutionCount =
                qualitiesArray?.length() ?: 0
            for (index in 0 until resolutionCount) {
                val qualityLabel = qualitiesArray?.optString(index)
                // Only one trailing "p" is removed, and a bare number such as "480" also parses.
                val resolution = qualityLabel?.removeSuffix("p")?.toIntOrNull()
                if (resolution != null) numList += resolution
            }
            // کیفیت‌های مثبت، بدون تکرار و از بیشترین به کمترین؛ در نبود آن‌ها 720p
            val positiveRes = numList.filter { it > 0 }
            val sortedRes = positiveRes.distinct().sortedDescending()
            val validResolutions = if (sortedRes.isEmpty()) listOf(720) else sortedRes

            activity.activeDialog = AlertDialog.Builder(activity)
                .setTitle("کیفیت دانلود")
                .setItems(
                    validResolutions.map { "${it}p · ${chosen.optString("audio_label", "زبان اصلی")}" }
                        .toTypedArray(),
                    ConfirmDialogListener(
                        activity,
                        repository,
                        item,
                        itemJson,
                        description,
                        chosen,
                        validResolutions
                    )
                )
                .setNegativeButton("انصراف", null).show()
        }
    }
}
