package app.ui

import android.content.pm.ApplicationInfo
import android.util.Log
import com.bridador.mobile.PlayerActivity
import java.util.concurrent.CancellationException

private suspend fun PlayerActivity.trackVast(template: String, name: String) {
    try {
        val client = TimedApiRequest(TlsSupport.getTlsClient(), 5000L)
        val request = RequestBuilder().url(template).header("Accept", "*/*").build()
        client.execute(request, TrackingLambda(this, name))
    } catch (e: CancellationException) {
        throw e
    } catch (error: Exception) {
        // Only debuggable builds log a failure, and they log only its exception class name.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            Log.d("VastTracking", "$name failed=${error::class.java.simpleName}")
    }
}

/** Coroutine body that sends one VAST tracking beacon (trackVast). */
class VastTrackingCoroutine(
    private val activity: PlayerActivity,
    private val url: String,
    private val name: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.trackVast(url, name)
}
