/*
 * Fetches the full record for one catalog item and hands it to the page held in pageHolder,
 * running as a coroutine body through invoke. A failed request ends the run without touching the
 * page. A failed apply is ignored. Cancellation is rethrown in both steps so the launching scope
 * still sees it.
 */
package app.ui

import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DetailReportLoader(
    private val activity: MainActivity,
    private val item: JSONObject,
    private val pageHolder: p4.m_2<DetailPage>,
) : suspend (CoroutineScope) -> Unit {
    /** The launch form the hero's selection builds; completion is the unused continuation slot. */
    constructor(activity: MainActivity, item: JSONObject, pageHolder: p4.m_2<DetailPage>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(activity, item, pageHolder)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val response: JSONObject = try {
            // Series items use the series prefix and all others use movies, so a series with id 42
            // requests series/42.
            val type = if (MainActivity.isSeries(item)) "series" else "movies"
            val path = "$type/${item.optString("id")}"
            val api = activity.apiClient
            val apiResult = MainActivity.getAuthToken(activity)
            api.fetchJson(path, apiResult)
        } catch (error: CancellationException) {
            // Cancellation is caught ahead of the general Exception catch, which would otherwise
            // treat it as a failed load.
            throw error
        } catch (error: Exception) {
            return
        }
        try {
            pageHolder.element.cacheDetail(
                item,
                response,
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // The page keeps its current content when the detail cannot be applied
        }
    }
}
