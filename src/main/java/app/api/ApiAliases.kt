package app.api

/** The API client, its error and its auth parser under the app.api names some callers import. */
typealias ApiClient = app.ui.ApiClient

typealias ApiException = app.ui.ApiException

typealias AccountParser2 = app.ui.AccountParser2
