/*
 * Marks one notification read on the server with an empty JSON body. It updates the inbox list
 * unless a refresh is in progress. A failure shows a short toast, which is also skipped while
 * refreshing.
 */
package app.ui

import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

internal class NotificationReadJob(
    private val screen: InboxScreen,
    private val notificationId: String,
    private val token: String,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val payload = JSONObject()
            screen.repository.putJsonWithAuth("account/notifications/$notificationId/read", token, payload)
            // A job cancelled during the request stops here, before it can touch the list.
            scope.ensureActive()
            if (!screen.refreshing) screen.markAsRead(notificationId)
        } catch (error: CancellationException) {
            // Cancellation passes through so it is not treated as a failed request with a toast.
            throw error
        } catch (_: Exception) {
            if (!screen.refreshing) {
                Toast.makeText(
                    screen.activity,
                    "ثبت وضعیت انجام نشد. دوباره تلاش کنید.",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
