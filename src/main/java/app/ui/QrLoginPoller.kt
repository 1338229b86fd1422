/*
 * Runs a device-link login: it gets a challenge from the server, or builds a fixed local one when
 * linking is disabled. It shows the challenge's link and code on the host panel, starts a
 * countdown, and polls until the link is approved, denied or expired. The class is a suspend
 * function over a CoroutineScope and keeps no state of its own. It reads `cancelled`,
 * `linkDisabled` and `linkExpiresAt` from the host, and writes `link`, the labels and `expiryJob`
 * back to it.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class QrLoginPoller(
    private val host: LoginLinkPanel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(currentScope: CoroutineScope) {
        try {
            // When `linkDisabled` is set, no request is made, and the poll loop below never runs
            // because its condition checks `linkDisabled`.
            val challenge = if (host.linkDisabled) QrLoginChallenge(
                "x".repeat(64),
                "abcd1234efgh5678",
                "https://www.tvservice.example/tv/link/abcd1234efgh5678",
                300,
                5,
            ) else {
                val api = host.contentHelper ?: error("Missing API")
                val response = api.putJsonWithAuth("auth/qr", null, body = JSONObject().put("device_name", "Android Mobile")) as JSONObject?
                    ?: error("Missing API")
                DeviceCodeParser.parseDeviceCode(api.getServerUrl(), response)
            }
            // Throws `CancellationException` if the scope was cancelled during the request, so a
            // closed screen is not updated; the outer catch rethrows it.
            currentScope.ensureActive()
            host.link = challenge
            // Expiry uses `elapsedRealtime`, which keeps counting during sleep and ignores clock
            // changes; for example, an `expiresIn` of 300 gives now plus 300000 ms.
            host.linkExpiresAt = SystemClock.elapsedRealtime() + challenge.expiresIn.toLong() * 1000L
            host.linkLabel.text = challenge.uri
            host.linkHint.text = "کد درخواست ورود  ·  ${challenge.userCode}"
            host.messageView.text = if (host.linkDisabled) "این لینک نمایشی است و برای ورود فعال نیست." else "منتظر ورود و تأیید در مرورگر…"
            host.setButtonsEnabled(!host.linkDisabled)
            host.refreshButton.text = "دریافت لینک جدید"
            host.refreshButton.isEnabled = true
            // The job is kept on the host so the approved, expired and denied branches can cancel
            // the countdown.
            host.expiryJob = host.scope.launch { CountdownJob(host).run() }

            // Poll until the link is approved, denied or expired; failed polls back off up to 30 seconds.
            var delaySeconds = challenge.interval
            while (!host.cancelled && !host.linkDisabled && SystemClock.elapsedRealtime() < host.linkExpiresAt) {
                delay(delaySeconds * 1000L)
                // Polling is skipped while the screen is not resumed.
                if (!host.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) continue
                try {
                    val api = host.contentHelper ?: error("Missing API")
                    val pollResponse = api.putJsonWithAuth("auth/qr/poll", null, body = JSONObject().put("device_code", challenge.deviceCode)) as JSONObject?
                        ?: error("Missing API")
                    currentScope.ensureActive()
                    // A reply that arrives after expiry is dropped, and the loop ends without
                    // showing the expired state here.
                    if (SystemClock.elapsedRealtime() >= host.linkExpiresAt) return
                    when (pollResponse.getJSONObject("data").getString("state")) {
                        "pending" -> {
                            host.messageView.text = "منتظر ورود و تأیید در مرورگر…"
                            delaySeconds = challenge.interval
                        }
                        "approved" -> {
                            val account = ResponseParser3.parseUserFromResponse(pollResponse)
                                ?: error("Missing account")
                            host.viewHelper?.saveAuth(account)
                            host.viewHelper?.saveProfileGate(ResponseParser3.parseProfileState(pollResponse))
                            host.expiryJob?.cancel()
                            host.setButtonsEnabled(false)
                            host.refreshButton.isEnabled = false
                            // `withResumed` suspends until the screen is resumed, so finishing
                            // only happens in the foreground. The `cancelled` check stops the flow
                            // from finishing twice.
                            host.activity.lifecycle.withResumed {
                                if (!host.cancelled) {
                                    host.cancel()
                                    host.onDone()
                                }
                            }
                            return
                        }
                        "expired", "denied" -> {
                            host.expiryJob?.cancel()
                            host.showExpired()
                            return
                        }
                        else -> error("Invalid device approval response")
                    }
                } catch (error: CancellationException) {
                    // Rethrown so the general catch below does not treat cancellation as a network
                    // failure and keep polling.
                    throw error
                } catch (error: Exception) {
                    host.messageView.text = "ارتباط قطع شد، در حال تلاش دوباره…"
                    // With an interval of 5, repeated failures wait 10, 20, 30, 30 seconds. A
                    // larger `retryAfter` wins but is still capped at 30. A pending reply resets
                    // the wait to the interval.
                    delaySeconds = maxOf(((error as? ApiException)?.retryAfter ?: 0), delaySeconds * 2).coerceAtMost(30)
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Poll errors are caught inside the loop, so this handles failures in fetching or
            // parsing the challenge, or in setting up the screen.
            val isTimeout = error is RequestTimeoutException || error is SocketTimeoutException
            val apiMessage = (error as? ApiException)?.message
            // An `ApiException` message is shown as it is; otherwise a timeout gets its own text.
            host.messageView.text = apiMessage ?: if (isTimeout) "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید." else "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
            host.refreshButton.text = "تلاش مجدد"
            host.refreshButton.isEnabled = true
        }
    }
}
