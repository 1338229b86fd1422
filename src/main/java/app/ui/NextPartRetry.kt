/*
 * Reopens the player on the current episode's season at the given segment's number, and shows a
 * long toast when that fails.
 */
package app.ui

import android.widget.Toast
import com.bridador.mobile.PlayerActivity
import java.util.concurrent.CancellationException

class NextPartRetry(
    private val activity: PlayerActivity,
    private val segment: PlayerEpisode,
) {
    suspend fun run() {
        try {
            // A null episode reference makes checkNotNull throw, which ends in the same toast.
            activity.openEpisodePlayer(
                checkNotNull(activity.getEpisodeRef()).season,
                segment.number,
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Toast.makeText(activity, "بارگذاری قسمت بعدی انجام نشد؛ دوباره تلاش کنید", Toast.LENGTH_LONG).show()
        }
    }
}
