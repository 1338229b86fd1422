package app.ui

import android.content.Context
import crypto.Cryptography
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ApiClient(context: Context) {
  private val appContext = context.applicationContext
  /**
   * Connectivity is passed as a lambda rather than a value, so it is checked again on each
   * request.
   */
  internal val offlineCache = ResponseCache(DiskSnapshotCache(File(appContext.filesDir, "offline-pages"))) { NetworkModule.isOnline() }
  internal val authStore = AuthPrefs(context)
  internal val prefs = context.getSharedPreferences("bridador", Context.MODE_PRIVATE)
  private val apiHolder: ApiHolder by lazy { ApiHolder(TlsSupport.getTlsClient()) }

  init {
    // The application context is stored, so no Activity is held.
    NetworkModule.appContext = context.applicationContext
  }

  fun getServerUrl(): String {
    return prefs.getString("server", "https://www.streaming.example/")!!
  }

  /** The same server address as a property, for the request builders. */
  @get:JvmName("serverUrlValue")
  val serverUrl: String
    get() = getServerUrl()

  /** The timed transport over the shared TLS client, built on first use. */
  internal val serviceFactory: Lazy<ApiService> = lazy { ApiService(TlsSupport.getTlsClient()) }

  internal val httpService: ApiService
    get() = serviceFactory.value

  /** POST with a JSON body, the same request as putJsonWithAuth. */
  suspend fun post(path: String, token: String?, body: JSONObject?): Any? = putJsonWithAuth(path, token, body)

  /** DELETE without a body. */
  suspend fun fetchPage(path: String, token: String?): Any? = fetchPage(this, path, token)

  /** One page of the magazine articles about a title ("movies/{id}" or "series/{id}"), ten at a time from [offset]. */
  suspend fun fetchListingJson(path: String, offset: Int): JSONObject =
    RelatedArticlesLoader(this, path, offset, 10).load() as JSONObject

  /** DELETE with an optional JSON body. */
  suspend fun deleteJson(path: String, token: String?, body: JSONObject?): Any? =
    withContext(Dispatchers.IO) { deleteRequest(this@ApiClient, path, token, body) }

  suspend fun postJson(path: String, token: String?, body: JSONObject?): Any? {
    return withContext(Dispatchers.IO, PatchRequestSender(this, path, token, body ?: JSONObject()))
  }

  suspend fun fetchJson(path: String, token: String?): JSONObject {
    return withContext(Dispatchers.IO) { ApiPathFetcher(this@ApiClient, path, token).run() as JSONObject }
  }

  suspend fun sendGetRequest(url: String, token: String?): JSONObject {
    val builder = b5.x_2()
    builder.d(url)
    builder.b("Accept", "application/json")
    // The header is left off for a null or blank token.
    if (!token.isNullOrBlank()) builder.b("Authorization", "Bearer $token")

    return apiHolder.api.execute(builder.a(), androidx.lifecycle.i0_2.H) as JSONObject
  }

  suspend fun refreshProfile(): String {
    val token = authStore.loadAuth()?.token ?: throw IllegalAccessStateException()
    try {
      val me = fetchJson("auth/me", token) as JSONObject
      authStore.refreshAuth(token, me)
    } catch (e: StateCodeException) {
      // Only 401 ends the session; other status codes propagate and leave stored auth untouched.
      if (e.stateCode == 401) {
        authStore.clearSession(token)
        throw IllegalAccessStateException()
      }
      throw e
    }
    // If the stored auth changed while auth/me was in flight, for example after a sign-out or
    // another sign-in, this token is stale and is not returned.
    if (authStore.loadAuth()?.token != token) {
      throw IllegalAccessStateException()
    }
    return token
  }

  suspend fun requestWithAuthRetry(path: String): JSONObject {
    val token = refreshProfile()
    return try {
      fetchJson(path, token) as JSONObject
    } catch (e: StateCodeException) {
      if (e.stateCode == 401) {
        authStore.clearSession(token)
        throw IllegalAccessStateException()
      }
      throw e
    }
  }

  suspend fun putJsonWithAuth(path: String, token: String?, body: JSONObject?): Any? {
    return withContext(Dispatchers.IO) { TvPostRequest(this@ApiClient, path, token, body ?: JSONObject()).run() }
  }

  // Hash of server, account and profile settings, so cached pages are kept per user and profile
  fun buildCacheKey(): String {
    // Fields are newline-joined so they stay apart: "ab","c" and "a","bc" hash differently. A
    // signed-out user contributes an empty mobile.
    val content = listOf(
        getServerUrl(),
        authStore.loadAuth()?.mobile ?: "",
        prefs.getString("auth_profile_id", "") ?: "",
        prefs.getString("auth_profile_ceiling", "all") ?: ""
    ).joinToString(
        "\n"
    )
    return Cryptography.hash(content)
  }

  suspend fun withCache(path: String, block: suspend () -> JSONObject): JSONObject {
    return withContext(Dispatchers.IO) { AuthCacheKeyCoroutine(path, block) }
  }

  suspend fun recordPageView(path: String) {
    putJsonWithAuth(
        path = path + "/page-view",
        token = authStore.loadAuth()?.token,
        body = JSONObject().put("platform", "android_mobile")
    )
  }

  companion object {
    suspend fun fetchPage(apiClient: ApiClient, path: String, token: String?): Any? {
      return withContext(Dispatchers.IO) { deleteRequest(apiClient, path, token, null) }
    }
  }
}
