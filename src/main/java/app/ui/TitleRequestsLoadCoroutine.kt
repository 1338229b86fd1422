/*
 * Fetches one page of the account's title requests, keeps only TitleWish items, and either
 * replaces the list or adds new ones before re-rendering. If the call fails while nothing is
 * shown, the list host is replaced by a message with a retry button that reloads the list.
 */
package app.ui

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun RequestScreen.loadTitleRequests(
    page: Int,
    token: String,
    reload: Boolean
) {
    try {
        val payload = api.fetchJson("account/title-requests?page=$page", token)
        val parsed = AccountParser.parseWishList(payload) ?: error("Empty response")
        var incoming = parsed.items.filterIsInstance<TitleWish>()
        // If loading is set when the response arrives, the result is dropped and the list stays as
        // it is.
        if (loading) return
        nextPage = parsed.nextPage
        if (!reload) {
            val existingIds = items.filterIsInstance<TitleWish>()
            // The existing items come first, followed by the new items not already listed
            incoming = existingIds + incoming.filter { item -> existingIds.none { it.id == item.id } }
        }
        items = incoming
        renderList()
    } catch (e: CancellationException) {
        throw e
    } catch (error: Exception) {
        // Errors are ignored while loading or when items are already shown, so an existing list is
        // never replaced by the message.
        if (loading || items.isNotEmpty()) return
        val message = when (error) {
            is StateCodeException -> error.message ?: "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
            is RequestTimeoutException, is SocketTimeoutException -> "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
            else -> "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
        }
        listHost.removeAllViews()
        listHost.addView(theme.createMessage("فهرست باز نشد", message, "info", theme.createButton("تلاش دوباره", null) {
            loadList(true)
        }))
    }
}
