package app.ui

import android.widget.Toast
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Loads one page of notifications and reports load errors.
 *
 * @param page The page number to load.
 * @param token Authentication token for the API request.
 * @param append True to merge the page into the items already shown (errors then go to a toast);
 * false to replace the items (errors then go to the status view).
 */
internal class NotificationsPageLoader(
    private val owner: InboxScreen,
    private val page: Int,
    private val token: String,
    private val append: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** Started from Java (InboxScreen.loadMessages), whose launch call passes an unused continuation slot last. */
    constructor(owner: InboxScreen, page: Int, token: String, append: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(owner, page, token, append)

    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        try {
            val root =
                owner.repository.fetchJson(
                    "account/notifications?page=" + page,
                    token,
                )
            // Parses API response into a [NotificationPage] data model.
            val notificationPage =
                ResponseParser
                    .parseNotifications(root) ?: error("Empty response")
            // Extracts the list of notification items from the response.
            var safeItems = notificationPage.items
            // A cancelled scope throws here and skips every state update, so a late page is never
            // applied.
            scope.ensureActive()
            // A refresh that started meanwhile owns the list, so this page's result is dropped.
            if (owner.refreshing) return
            val oldSize = owner.items.size
            if (append) {
                // Puts the incoming page after the current items and drops duplicate ids.
                safeItems = (owner.items + safeItems).distinctBy { (it as AccountNotification).id }
            }
            owner.items = safeItems
            owner.unreadCount = notificationPage.unread
            owner.nextPage = notificationPage.nextPage
            // Selects the item at the previous list size.
            if (append) owner.selectedId = (safeItems.getOrNull(oldSize) as AccountNotification?)?.id
            owner.updateViews(true)
        } catch (capturedException: CancellationException) {
            // Rethrown so cancellation never shows an error message.
            throw capturedException
        } catch (capturedException: Exception) {
            // Errors are not shown while a refresh is running.
            if (owner.refreshing) return
            val timedOut =
                capturedException is RequestTimeoutException ||
                    capturedException is SocketTimeoutException
            val timeoutMessage =
                "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
            if (append) {
                owner.loadMoreButton.setText("تلاش دوباره")
                Toast
                    .makeText(
                        owner.activity,
                        if (timedOut) timeoutMessage else "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید.",
                        Toast.LENGTH_SHORT,
                    ).show()
            } else {
                InboxScreen.showStatus(owner,
                    "اعلان\u200cها در دسترس نیستند",
                    if (timedOut) {
                        timeoutMessage
                    } else {
                        "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                    },
                    true, false, 8,
                )
            }
        } finally {
            // This runs on success, failure, early return and cancellation alike.
            owner.loadingMore = false
            // The button stays disabled while a refresh is in progress.
            if (!owner.refreshing) owner.loadMoreButton.isEnabled = true
        }
    }
}
