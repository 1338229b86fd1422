/*
 * Sends the read request for the inbox's notifications, then calls markAsRead(null) on success or
 * shows a toast on failure. Whenever the inbox is not refreshing, the mark-all button is
 * re-enabled in the finally block.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

internal suspend fun NotificationMarkReadJob(owner: InboxScreen, notificationKey: String) {
    try {
        owner.repository.putJsonWithAuth("account/notifications/read", notificationKey, JSONObject())
        // If the coroutine was cancelled during the request, ensureActive throws before the inbox
        // is touched.
        currentCoroutineContext().ensureActive()
        if (!owner.refreshing) owner.markAsRead(null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (!owner.refreshing) {
            Toast.makeText(owner.activity, "ثبت وضعیت انجام نشد. دوباره تلاش کنید.", Toast.LENGTH_SHORT).show()
        }
    } finally {
        if (!owner.refreshing) owner.markAllButton.isEnabled = true
    }
}
