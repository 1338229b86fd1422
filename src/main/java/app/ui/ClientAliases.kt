package app.ui

/** ApiClient under the names some request helpers use. */
typealias BridadorClient = ApiClient

/** The timed request runner under the name the splash artwork download uses. */
internal typealias HttpFetcher = TimedApiRequest

/** An OkHttp request as the retrying fetch names it. */
typealias ApiRequest = okhttp3.Request

/** The retry_after reader of ResponseParser3 under the name the profile code screen uses. */
typealias RetryAfterParser = ResponseParser3

/** The stored account (TvAccount) as the list dialogs name it. */
typealias Account = TvAccount

/** The catalog's cookie jar under the name the catalog repository builds it by. */
typealias TrackingCache = CookieStore

/** The account store (AuthStore) under the name the player's loaders use. */
typealias AccountStore = AuthStore
