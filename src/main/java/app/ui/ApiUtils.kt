package app.ui

import org.json.JSONObject

/** The shared helpers of app.lists under the name some app.ui files use without an import. */
typealias ApiUtils = app.lists.ApiUtils

/** The unique categories of a "categories" answer; see ApiUtils.parseUniqueItems. */
fun JSONObject.parseUniqueItems(): ArrayList<BrowseCategory> = app.lists.ApiUtils.parseUniqueItems(this as Any?)
