package util

import android.widget.LinearLayout
import app.ui.ViewFactory
import org.json.JSONArray
import org.json.JSONObject

/** The objects of a JSON array, in order (g4.f_2.R). */
fun jsonObjectList(array: JSONArray): List<JSONObject> = g4.f_2.R(array)

/** The card of one user list (helpers.CollectionUtils.createListCard); a click runs [onClick]. */
fun userListCard(ui: ViewFactory, list: JSONObject, onClick: o4.a_2<*>): LinearLayout =
    helpers.CollectionUtils.createListCard(ui, list, onClick)
