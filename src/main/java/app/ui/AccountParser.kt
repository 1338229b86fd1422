package app.ui

import org.json.JSONObject

/** The account screens' JSON readers: ResponseParser and the stored-account builder of ResponseParser3 under one name. */
object AccountParser {
    /** The account from the five stored auth fields; null without a token or mobile. */
    @JvmStatic
    fun fromFields(token: String?, mobile: String?, username: String?, avatar: String?, userId: String?): TvAccount? =
        ResponseParser3.createUser(token, mobile, username, avatar, userId)

    @JvmStatic
    fun parseAuth(token: String?, mobile: String?, username: String?, avatar: String?, userId: String?): TvAccount? =
        fromFields(token, mobile, username, avatar, userId)

    @JvmStatic
    fun parseBookmark(json: JSONObject): BookmarkState? = ResponseParser.parseBookmark(json)

    @JvmStatic
    fun parseMatch(json: JSONObject): StoredTitleWish? = ResponseParser.parseMatch(json)

    @JvmStatic
    fun parseWatchStats(json: JSONObject): AccountSummary? = ResponseParser.parseWatchStats(json)

    @JvmStatic
    fun parseWishList(json: Any?): TitleWishPage? = ResponseParser.parseWishList(json as JSONObject)

    @JvmStatic
    fun parseItems(json: Any?): TitlePage? = ResponseParser.parseItems(json as JSONObject)

    /** Seconds until another code may be sent: data.retry_after, 60 when absent, at least 1. */
    @JvmStatic
    fun retryAfterSeconds(json: Any): Int = ResponseParser3.retryAfterSeconds(json as JSONObject)
}
