/*
 * Runs a fetch that may need a verification code and passes its JSON to show. API errors either
 * open code entry, with an optional resend cooldown, or show a toast. Other failures show one of
 * two messages, chosen by whether the failure was a timeout. FetchRetryJob adapts this into a
 * coroutine body by casting its fetcher and callback. The finally block clears busy and restores
 * focusable alpha on every exit.
 */
package app.ui

import android.os.SystemClock
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal suspend fun LoadingController.fetchRetry(fetcher: suspend (String?) -> JSONObject, code: String?, show: (JSONObject) -> Unit) {
    try {
        val value = fetcher(code)
        // The resend cooldown is cleared only by a successful call made with a non-blank code.
        if (!code.isNullOrBlank()) nextResendTime = 0L
        if (!unusedFlag) show(value)
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the generic Exception branch never reports it as a failure.
        throw error
    } catch (error: ApiException) {
        if (!unusedFlag) {
            // Because && binds tighter than ||, status 423 opens code entry on any call, while 422
            // and 429 do so only when a code was sent.
            if (error.stateCode == 423 || code != null && (error.stateCode == 422 || error.stateCode == 429)) {
                // stateDetail is taken as seconds on the elapsedRealtime clock, so a value of 30
                // puts the next resend 30000 ms from now.
                if (error.stateDetail > 0) nextResendTime = SystemClock.elapsedRealtime() + error.stateDetail * 1000L
                showCodeEntry(error.message) { enteredCode: String -> startVerification(fetcher, enteredCode, show) }
                // The input is marked invalid only when this attempt already carried a code.
                codeInput?.setInvalid(code != null)
                if (code == null) requestCode()
            } else {
                showToast(error.message ?: "درخواست انجام نشد.")
            }
        }
    } catch (error: Exception) {
        if (!unusedFlag) {
            val message = if (error is RequestTimeoutException || error is SocketTimeoutException) {
                "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
            } else {
                "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
            }
            // The message goes to the status text while code entry is showing, and to a toast
            // otherwise.
            if (showingCodeEntry) statusText?.text = message else showToast(message)
        }
    } finally {
        busy = false
        for (focusable in focusables) focusable.alpha = 1f
    }
}

/**
 * Coroutine body of ProfileAuthScreen.startVerification: runs the request with the code through
 * fetchRetry and hands its answer to onResult.
 */
class FetchRetryJob(
    private val fetcher: o4.DownloadManager<*, *, *>,
    private val code: String?,
    private val screen: LoadingController,
    private val onResult: o4.Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * If the fetcher returns a non-JSONObject, the cast throws ClassCastException, which
     * fetchRetry's generic Exception branch catches.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        screen.fetchRetry({ fetcher.send(it) as JSONObject }, code) { (onResult as o4.Function1<JSONObject, Any?>).invoke(it) }
}
