package app.ui

import com.bridador.mobile.MainActivity
import org.json.JSONObject

internal class HomeBoxesJob(
    private val activity: MainActivity,
    private val requestToken: String
) {
    /**
     * Failures are returned in the Result, and a missing "data" array gives an empty list.
     */
    suspend fun run(): Result<List<JSONObject>> = runCatching {
        val json = activity.api.fetchJson("content-boxes?page=home", requestToken)
        val data = json.optJSONArray("data")
        if (data != null) List(data.length()) { data.getJSONObject(it) } else emptyList()
    }
}

/** The home page's content boxes (HomeBoxesJob) for [activity], as the home's three loads call it. */
internal suspend fun loadHomeBoxes(activity: MainActivity, token: String): Result<List<JSONObject>> = HomeBoxesJob(activity, token).run()
