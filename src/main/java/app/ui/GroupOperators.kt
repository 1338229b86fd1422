package app.ui

import org.json.JSONArray
import org.json.JSONObject

/** The objects of a JSON array in order (an entry that is not an object throws JSONException). */
fun groupOperators(array: JSONArray): List<JSONObject> = g4.f_2.R(array)
