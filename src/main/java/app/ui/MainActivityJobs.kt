package app.ui

import com.bridador.mobile.MainActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/*
 * MainActivity's members that Kotlin code calls as suspend functions, and the names under which
 * Kotlin code reads some of its state.
 */

/** The update on offer for this install, or null (MainActivity.checkForUpdate as a suspend call). */
suspend fun MainActivity.checkForUpdate(): UpdateOffer? =
    suspendCoroutineUninterceptedOrReturn { continuation -> MainActivity.checkForUpdate(this, continuation) }

fun MainActivity.isSeries(item: JSONObject): Boolean = MainActivity.isSeries(item)

/** The home feed shown, under the name the home loaders compare their page with. */
val MainActivity.contentState: Any? get() = homeFeed

/** The page shown, home or a title page: the home loaders and the bookmark toggle compare with it. */
val MainActivity.currentPage: Any? get() = homeFeed ?: detailFragment

/** The title page shown, under the names its loaders compare with. */
val MainActivity.currentDetailScreen: Any? get() = detailFragment
val MainActivity.detailScreen: Any? get() = detailFragment
val MainActivity.currentFragment: Any? get() = detailFragment

/** The stored session's token (MainActivity.getAuthToken), for the loaders that take the activity. */
fun getAuthToken(activity: MainActivity): String? = activity.getAuthToken()

/**
 * Runs a network step (a suspend function); a failure (the steps report and rethrow theirs)
 * offers to run it again (MainActivity.showOfflineBanner).
 */
internal suspend fun MainActivity.runOffline(step: Function1<Any?, Any?>) {
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> step.invoke(continuation) }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        offerRetry(step)
    }
}

/** The titles of a collection, then its page (MainActivity.openCollectionPage). */
internal suspend fun MainActivity.loadCollectionPage(collection: JSONObject, state: QueryState, onBack: () -> Unit) {
    val response = api.fetchJson("collections/" + collection.optString("id"), getAuthToken())
    val data = response.optJSONObject("data") ?: response
    val items = data.optJSONArray("items")
    val list = if (items == null) emptyList() else List(items.length()) { items.getJSONObject(it) }
    showCollectionPage(collection, data, list, state, onBack)
}
