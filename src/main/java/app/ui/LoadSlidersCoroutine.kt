package app.ui

import com.bridador.mobile.MainActivity
import org.json.JSONObject

private suspend fun MainActivity.loadSliders(token: String): Result<List<JSONObject>> = runCatching {
    // Any failure, including a missing data array, becomes a failed Result.
    CollectionUtils.toObjectList(apiClient.fetchJson("sliders?profile=homepage", token).getJSONArray("data"))
}

/** The hero sliders of the home page (loadSliders) for [activity], as the home's three loads call it. */
@JvmName("loadSlidersOf")
internal suspend fun loadSliders(activity: MainActivity, token: String): Result<List<JSONObject>> = activity.loadSliders(token)
