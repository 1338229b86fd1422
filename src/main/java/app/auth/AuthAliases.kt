package app.auth

/** The account store and auth snapshot under the app.auth names some callers import. */
typealias AuthStore = app.ui.AuthStore

typealias AuthState = app.ui.AuthState
