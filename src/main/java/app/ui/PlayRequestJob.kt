/*
 * Plays an item from its download when one exists. Otherwise it needs a connected network and a
 * stored account before handing off online playback. The download lookup also labels the request
 * Online or Offline for the optional play-request event and the no-network failure event. Account
 * fields are read from shared preferences under a lock and published to AuthStore. A missing
 * account leads to login; otherwise the item goes to runWithAuth.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import com.bridador.mobile.MainActivity
import com.bridador.mobile.PlayerActivity

internal suspend fun MainActivity.playRequest(item: PlaybackItem, trackAnalytics: Boolean) {
    val offline = DownloadStore.instance(this).findDownloadItem(item.id, null)
    val source = if (offline == null) "Online" else "Offline"
    if (trackAnalytics) Analytics.trackQuality(this, item.id, "Play Requested", source, null)
    if (offline != null) {
        // While isFinishingForUpdate is true, the offline branch returns without launching the
        // player.
        if (!isFinishingForUpdate) {
            val itemPlayback = offline.title
            // The copy keeps the stored playback fields but replaces requestedAt and searchId with
            // this request's values, which become the analytics extras.
            val entry = itemPlayback.playback.copy(requestedAt = item.requestedAt, searchId = item.searchId)
            resultLauncher.launch(
                Intent(this, PlayerActivity::class.java)
                    .putExtra("offline_download_id", itemPlayback.id)
                    .putExtra("data", itemPlayback.data.toString())
                    .putExtra("index", 0)
                    .putExtra("title", entry.title)
                    .putExtra("title_en", entry.englishTitle)
                    .putExtra("year", entry.year)
                    .putExtra("key", entry.id)
                    .putExtra("continue_poster", entry.poster)
                    .putExtra("series_title", entry.seriesTitle)
                    .putExtra("season_number", entry.season)
                    .putExtra("episode_number", entry.episode)
                    .putExtra("analytics_requested_at", entry.requestedAt)
                    .putExtra("analytics_search_id", entry.searchId)
            )
        }
        // Returning here keeps a downloaded item off the network and account checks entirely.
        return
    }
    val network = getSystemService("connectivity") as ConnectivityManager
    // A null activeNetworkInfo counts as disconnected, because only true passes this check.
    if (network.activeNetworkInfo?.isConnected != true) {
        Analytics.instance.trackFailure(this, item.id, source, "NO_NETWORK_OR_DOWNLOAD")
        Toast.makeText(this, "برای تماشای آفلاین، ابتدا دانلود این عنوان را کامل کنید.", Toast.LENGTH_LONG).show()
        return
    }
    val prefs = getSharedPreferences("bridador", Context.MODE_PRIVATE)
    // Locking on prefs keeps the five reads and the AuthStore update together against other code
    // that locks the same object.
    val account = synchronized(prefs) {
        val account = AccountParser.fromFields(
            prefs.getString("auth_token", null),
            prefs.getString("auth_mobile", null),
            prefs.getString("auth_username", null),
            prefs.getString("auth_avatar", null),
            prefs.getString("auth_user_id", null),
        )
        // AuthStore.state is assigned even when the parsed account is null.
        AuthStore.state = l3.a_2.d(account)
        account
    }
    if (account == null) showLoginForPlayback(item) else runWithAuth(DispatchTask(this, 22, item))
}
