package app.ui

import android.content.Context

/**
 * AuthPrefs under the name the account screens, the drawer and the player use. The snapshot names
 * in the companion all stand for AuthPrefs.authState.
 */
open class AuthStore(context: Context) : AuthPrefs(context) {
    companion object {
        /** Builds the account from the five stored auth fields; null without a token or mobile. */
        @JvmStatic
        fun read(token: String?, mobile: String?, username: String?, avatar: String?, userId: String?): TvAccount? =
            ResponseParser3.createUser(token, mobile, username, avatar, userId)

        @JvmStatic
        fun fromStoredValues(token: String?, mobile: String?, username: String?, avatar: String?, userId: String?): TvAccount? =
            read(token, mobile, username, avatar, userId)

        var authState: AuthState?
            get() = AuthPrefs.authState
            set(value) { AuthPrefs.authState = value }

        var currentSession: AuthState?
            get() = AuthPrefs.authState
            set(value) { AuthPrefs.authState = value }

        var state: AuthState?
            get() = AuthPrefs.authState
            set(value) { AuthPrefs.authState = value }

        var cachedAuth: AuthState?
            get() = AuthPrefs.authState
            set(value) { AuthPrefs.authState = value }

        var current: AuthState?
            get() = AuthPrefs.authState
            set(value) { AuthPrefs.authState = value }
    }
}
