/*
 * Loads the home page's section list from the "home-sections" endpoint and keeps, in response
 * order, each entry that is a JSON object SectionParser accepts. A response without a "data" array
 * yields an empty success, and any throwable becomes a failed Result instead of escaping.
 */
package app.ui

import com.bridador.mobile.MainActivity
import org.json.JSONObject

class HomeSectionsLoader internal constructor(
    private val activity: MainActivity,
    private val query: String
) {
    suspend fun invokeSuspend(): Result<List<JSONObject>> {
        return try {
            val asJsonObject = activity.api.fetchJson("home-sections", this.query) as JSONObject
            val optJSONArray = asJsonObject.optJSONArray("data") 
                ?: return Result.success(emptyList<JSONObject>())

            val arrayList = mutableListOf<JSONObject>()
            for (i in 0 until optJSONArray.length()) {
                val optJSONObject = try {
                    optJSONArray.optJSONObject(i)
                } catch (e: Exception) {
                    null
                }
                // Rejected entries are dropped silently: of three entries where the second parses
                // to null, two are returned.
                if (optJSONObject != null && SectionParser.parseSection(optJSONObject) != null) {
                    arrayList.add(optJSONObject)
                }
            }
            Result.success(arrayList)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}

/** The home page's sections (HomeSectionsLoader) for [activity], as the home's three loads call it. */
internal suspend fun loadHomeSections(activity: MainActivity, token: String): Result<List<JSONObject>> =
    HomeSectionsLoader(activity, token).invokeSuspend()
