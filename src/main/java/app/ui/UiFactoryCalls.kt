package app.ui

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONObject

// Kotlin screens call these UiFactory helpers on an instance, or unqualified; Kotlin reaches a
// Java static only through the class name, so each hands on to the static of the same name.

fun UiFactory.valueToString(value: Any?): String = UiFactory.valueToString(value)

fun UiFactory.getPosterUrl(item: JSONObject): String? = UiFactory.getPosterUrl(item)

fun UiFactory.getItemTitle(item: JSONObject): String = UiFactory.getItemTitle(item)

fun UiFactory.isSeriesItem(item: JSONObject): Boolean = UiFactory.isSeriesItem(item)

fun UiFactory.optFlag(key: String, item: JSONObject): Boolean = UiFactory.optFlag(key, item)

fun isSeriesItem(item: JSONObject): Boolean = UiFactory.isSeriesItem(item)

/** The trimmed text of a field (StringUtils.stringField), as the bookmark toggle reads an id. */
fun getStringField(item: JSONObject, key: String): String = StringUtils.stringField(item, key)

// Kotlin screens also name the arguments of these builders, or leave bold and accent out;
// named arguments reach only Kotlin functions, so these hand on to the members.

fun UiFactory.createTextView(text: String, sp: Float, color: Int = -1, bold: Boolean = false): TextView =
    createTextView(text, sp, color, bold)

fun UiFactory.createButton(title: String, iconName: String? = null, accent: Boolean = false, onClick: o4.a_2<*>): Button =
    createButton(title, iconName, accent, onClick)

fun UiFactory.createLayoutParams(width: Int, height: Int, margin: Int = 0): LinearLayout.LayoutParams =
    createLayoutParams(width, height, margin)

fun UiFactory.createLabel(text: String, sp: Float, color: Int = -1, bold: Boolean = false): TextView =
    createLabel(text, sp, color, bold)

/** A text view set topDp below what comes before it (as top padding). */
fun UiFactory.createTextView(text: String, sp: Float, color: Int, bold: Boolean = false, topDp: Int): TextView =
    createTextView(text, sp, color, bold).apply { setPadding(0, dpToPx(topDp), 0, 0) }
