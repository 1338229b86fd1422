package app.ui

import org.json.JSONObject

// Kotlin screens call these UiFactory helpers on an instance, or unqualified; Kotlin reaches a
// Java static only through the class name, so each hands on to the static of the same name.

fun UiFactory.valueToString(value: Any?): String = UiFactory.valueToString(value)

fun UiFactory.getPosterUrl(item: JSONObject): String? = UiFactory.getPosterUrl(item)

fun UiFactory.getItemTitle(item: JSONObject): String = UiFactory.getItemTitle(item)

fun UiFactory.isSeriesItem(item: JSONObject): Boolean = UiFactory.isSeriesItem(item)

fun UiFactory.optFlag(key: String, item: JSONObject): Boolean = UiFactory.optFlag(key, item)

fun isSeriesItem(item: JSONObject): Boolean = UiFactory.isSeriesItem(item)
