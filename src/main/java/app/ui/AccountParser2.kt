package app.ui

import org.json.JSONObject

/** The sign-in readers of ResponseParser3 under the name the login jobs use. */
object AccountParser2 {
    /** The account from stored fields; null without a token or mobile. */
    @JvmStatic
    fun createUser(
        actualToken: String?,
        actualMobile: String?,
        actualDisplayName: String?,
        actualAvatarUrl: String?,
        actualUserId: String?,
    ): TvAccount? = ResponseParser3.createUser(actualToken, actualMobile, actualDisplayName, actualAvatarUrl, actualUserId)

    /** The signed-in account of an auth/verify or auth/password answer. */
    @JvmStatic
    fun parseUserFromResponse(response: JSONObject): TvAccount? = ResponseParser3.parseUserFromResponse(response)

    /** Seconds until another code may be sent: data.retry_after, 60 when absent, at least 1. */
    @JvmStatic
    fun retryAfterSeconds(response: Any): Int = ResponseParser3.retryAfterSeconds(response as JSONObject)
}
