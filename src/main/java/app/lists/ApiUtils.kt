/*
 * Turns JSON answers from the app's API into model objects and back: search and home sections,
 * viewing insights, collections, categories and catalog sessions. It also holds low-level HTTP
 * helpers that check, split, encode or decode headers, Cache-Control values, cookie dates, media
 * types, query strings, percent-escapes and TLS session details. On the Android side it loads
 * avatars through Glide, caches the two app typefaces, checks whether animations may run and
 * builds the list dialogs. The add-to-list dialog and loadListsPage share one page holder and one
 * job holder, so that each reload cancels the job started before it. Process-wide state lives in
 * the companion object: the SVG-decoder flag, the font pair and the cipher-suite table that
 * cipherSuiteForName and registerCipherSuite write.
 */
package app.lists

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0_2

import b0.v_2
import b0.y0_2

import app.ui.Account
import app.ui.ApiClient
import app.ui.AuthSession
import app.ui.AuthStore
import app.ui.BrowseCategory
import app.ui.CatalogFilters
import app.ui.CatalogFilter
import app.ui.CatalogOption
import app.ui.CatalogSession
import app.ui.CloseListener
import app.ui.CollectionItem
import app.ui.CreateListAction
import app.ui.DismissListener
import app.ui.HistoryPage
import app.ui.HistoryRepository
import app.ui.LoadListsTask
import app.ui.SaveListShowListener
import app.ui.SearchResult
import app.ui.UiFactory
import app.ui.UserListsState
import app.ui.ViewerGenre
import app.ui.ViewerInsights
import app.ui.ViewerPersona
import app.ui.ViewerTitle

import b5.a0_2
import b5.c
import b5.d

import com.bridador.mobile.MainActivity
import com.bridador.mobile.R

import h0.u_2
import h0.x_2

import i5.c0_2

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import w4.b
import w4.t1_2
import w4.y_2

/**
 * Instances keep no fields of their own. The interface methods below return fixed, empty or
 * pass-through values, and everything shared is held in the companion object.
 */
open class ApiUtils : q0_2, v_2, b5.b_2, b5.l_2, b5.m_2, f3.a_2, g4.i_2, h0.g_2, c0_2 {
    constructor()
    constructor(showTitle: String)

    /**
     * Data type 7 gets six attempts and every other type gets three, including unknown or negative
     * values.
     */
    fun minimumRetryCount(dataType: Int): Int = if (dataType == 7) 6 else 3

    /** Collects up to eight unfinished items for [query], walking pages until none are left. */
    suspend fun loadContinueWatching(
        query: String?,
        history: HistoryRepository,
        fetchPage: suspend (Int, String) -> HistoryPage
    ): List<JSONObject> {
        // With no usable query, no page is fetched and the repository's recent items come back as
        // they are, without the eight-item cap or the unfinished filter.
        if (query == null || query.isBlank()) {
            return history.recentItems()
        }
        val collected = ArrayList<JSONObject>()
        // The set records every page number already requested. If the server hands back a nextPage
        // it has already served, add returns false and the loop ends instead of fetching the same
        // page forever.
        val requestedPages = LinkedHashSet<Int>()
        var nextPage: Int? = 1
        // The loop ends on the first of three conditions: no next page, eight items collected, or
        // a page number that repeats. One page can push the count past eight, which is why the
        // result is trimmed at the end.
        while (nextPage != null && collected.size < 8 && requestedPages.add(nextPage)) {
            val page = fetchPage(nextPage, query)
            val unfinished = page.items.filter { item ->
                if (item.optBoolean("complete")) {
                    return@filter false
                }
                // A missing field reads as 0, so an item that lacks either counter is dropped,
                // just like an item with no progress or no time left.
                val watched = item.optLong("watched_seconds")
                val remaining = item.optLong("remaining_seconds")
                if (watched <= 0L || remaining <= 0L) {
                    return@filter false
                }
                // The item counts as unfinished while less than 93% of it is watched. For example,
                // watched 600 and remaining 400 gives 0.6 and the item is kept, while watched 930
                // and remaining 70 gives exactly 0.93 and the item is dropped.
                val duration = remaining + watched
                watched > 0L && duration > 0L && watched.toDouble() / duration < 0.93
            }
            for (item in unfinished) {
                // Duplicates are matched on the pair of type and id, so movie 5 and series 5 are
                // both kept. Only a second copy of the same pair, which may come from a later
                // page, is skipped.
                val alreadyAdded = collected.any {
                    it.optString("type") == item.optString("type") && it.optString("id") == item.optString("id")
                }
                if (!alreadyAdded) {
                    // The label is written into the page's own JSONObject, so the object the
                    // fetcher returned is changed as well. The label comes from y_2.D, which is
                    // given the progress, remaining and watched values as ints.
                    item.put(
                        "progress_label",
                        y_2.D(item.optInt("progress"), item.optInt("remaining_seconds"), item.optInt("watched_seconds"), false)
                    )
                    collected.add(item)
                }
            }
            nextPage = page.nextPage
        }
        // A page with many unfinished items can leave more than eight collected, and take(8) keeps
        // the first eight in page order.
        return collected.take(8)
    }

    fun loadAvatar(view: ImageView, image: String, baseUrl: String?, avatarKey: String) {
        // If baseUrl fails to parse, base stays null and the method ends at the blank-URL check
        // without touching the view.
        var base: b5.r_2? = null
        try {
            val builder = b5.q_2()
            builder.e(null, baseUrl)
            base = builder.a()
        } catch (e: IllegalArgumentException) {
            // an invalid base URL means no avatar can be resolved
        }
        var avatarUrl = ""
        if (base != null) {
            // An explicit image path wins. An image that is blank or is the literal text "null"
            // counts as missing.
            var path: String? = image.trim().takeUnless { it.isBlank() || it == "null" }
            if (path == null) {
                // The fallback key must be exactly face-01 to face-16. For example, "face-07"
                // becomes assets/profiles/face-07.svg, while "face-7" and "face-17" resolve to
                // nothing.
                val pattern = Pattern.compile("face-(0[1-9]|1[0-6])")
                val key = avatarKey.takeIf { pattern.matcher(it).matches() }
                path = if (key != null) "assets/profiles/$key.svg" else null
            }
            if (path != null) {
                // The path is resolved against the base URL. A null result leaves avatarUrl blank,
                // and the view keeps whatever it was showing.
                val resolved = base.h(path)?.i
                if (resolved != null) {
                    avatarUrl = resolved
                }
            }
        }
        if (avatarUrl.isBlank()) {
            return
        }
        // The resolved URL is parsed again only to test its ending. If that parse fails, the image
        // is loaded through the plain, non-SVG branch.
        var avatar: b5.r_2? = null
        try {
            val builder = b5.q_2()
            builder.e(null, avatarUrl)
            avatar = builder.a()
        } catch (e: IllegalArgumentException) {
            // treated as a non-SVG image below
        }
        if (avatar != null && avatar.b().endsWith(".svg", ignoreCase = true)) {
            // SVG decoding is registered with Glide once per process
            synchronized(this) {
                if (!svgDecoderRegistered) {
                    val glide = com.bumptech.glide.b_2.b(view.context.applicationContext)
                    val bitmapPool = glide.q
                    // A decoder from InputStream to Bitmap, built on Glide's bitmap pool, is
                    // appended to the "legacy_append" bucket of the registry that every later
                    // request uses.
                    glide.t.d(e3.i_2(bitmapPool, 1), InputStream::class.java, Bitmap::class.java, "legacy_append")
                    svgDecoderRegistered = true
                }
            }
            // URLs that end in .svg go through the request chain started by a(). Every other URL
            // is handed straight to o().
            com.bumptech.glide.b_2.h(view).a().D(avatarUrl).B(view)
        } else {
            com.bumptech.glide.b_2.h(view).o(avatarUrl).B(view)
        }
    }

    /**
     * Returns every address the platform resolves for the host, in the order the platform gives
     * them.
     */
    fun lookupAddresses(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // A NullPointerException from the system resolver is turned into an
            // UnknownHostException that keeps the original as its cause, so callers that only
            // handle IO errors still catch it.
            val error = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            error.initCause(e)
            throw error
        }
    }

    /**
     * Creates the model through its no-argument constructor by reflection. A class without an
     * accessible no-argument constructor, or one that cannot be instantiated, fails with a
     * RuntimeException that wraps the reflective error.
     */
    override fun a(modelClass: Class<*>): o0_2 {
        try {
            return modelClass.getDeclaredConstructor().newInstance() as o0_2
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Each call returns a new h0.t_2.
     */
    override fun b(): h0.h_2 = h0.t_2()

    /**
     * Nothing is stored here, and d below returns an empty list for every URL.
     */
    override fun c(url: b5.r_2, list: List<*>) {
    }

    override fun d(url: b5.r_2): List<*> = emptyList<Any>()

    /**
     * The resource is returned unchanged, whatever the options are.
     */
    override fun e(resource: v2.d0_2, options: t2.j_2): v2.d0_2 = resource

    /**
     * The extras are ignored, and creation follows the same reflective path as a.
     */
    override fun f(modelClass: Class<*>, extras: a0.e_2): o0_2 = a(modelClass)

    @Synchronized
    fun fonts(context: Context): Pair<Typeface?, Typeface?> {
        // The pair is loaded on the first call and kept in the companion object. Later calls
        // return that pair for any context, and either face may be null, as the Pair type allows.
        var fonts = cachedFonts
        if (fonts == null) {
            // Loading through the application context means the cached pair holds no reference to
            // the calling activity.
            fonts = Pair(
                m.l_2.b(context.applicationContext, R.font.iranyekan_400),
                m.l_2.b(context.applicationContext, R.font.iranyekan_700)
            )
            cachedFonts = fonts
        }
        return fonts
    }

    /** Looks a suite up by name, also trying the other of the TLS_/SSL_ prefixes. */
    @Synchronized
    fun cipherSuiteForName(javaName: String): b5.h_2 {
        // The table is shared by the whole process. registerCipherSuite writes to it as well, so a
        // name registered there is found here directly.
        val suites = b5.h_2.d
        var suite = suites[javaName] as b5.h_2?
        if (suite == null) {
            // For example, a missing "TLS_RSA_WITH_AES_128_CBC_SHA" is tried again as
            // "SSL_RSA_WITH_AES_128_CBC_SHA", and the reverse also holds. A name with neither
            // prefix is simply looked up a second time.
            val alternateName = when {
                javaName.startsWith("TLS_") -> "SSL_" + javaName.substring(4)
                javaName.startsWith("SSL_") -> "TLS_" + javaName.substring(4)
                else -> javaName
            }
            suite = suites[alternateName] as b5.h_2?
            if (suite == null) {
                // When neither spelling is known, a new suite is made under the name that was
                // asked for.
                suite = b5.h_2(javaName)
            }
            // The result is stored under the requested name, so the next lookup of the same name
            // hits on the first try, even when the match came from the alternate spelling.
            suites[javaName] = suite
        }
        return suite
    }

    /** The regular and bold faces for views and cards, loaded once per process (see [fonts]). */
    fun loadFonts(context: Context): AppFonts {
        // Once the first call has loaded the cache, every later call gets the same two Typeface
        // objects.
        val (regular, bold) = fonts(context)
        return AppFonts(regular, bold)
    }

    fun loadInto(view: ImageView, image: String, baseUrl: String?, avatarKey: String) = loadAvatar(view, image, baseUrl, avatarKey)

    /**
     * The JSON is passed on as Any?, which the companion's version casts back to JSONObject.
     */
    fun parseUniqueItems(json: JSONObject): ArrayList<BrowseCategory> = Companion.parseUniqueItems(json as Any?)

    companion object {
        // Volatile, so a thread reading it outside the lock sees a write made by another thread.
        @JvmField
        @Volatile
        var svgDecoderRegistered = false

        @JvmField
        var activeInstance: ApiUtils? = null

        // Filled by fonts inside its lock and never cleared by the code here.
        @JvmField
        var cachedFonts: Pair<Typeface?, Typeface?>? = null

        @JvmField val firstInstance = ApiUtils()
        @JvmField val secondInstance = ApiUtils()
        @JvmField val thirdInstance = ApiUtils()
        @JvmField val fourthInstance = ApiUtils()
        @JvmField val fifthInstance = ApiUtils()
        @JvmField val sixthInstance = ApiUtils()
        @JvmField val seventhInstance = ApiUtils()
        @JvmField val eighthInstance = ApiUtils()
        @JvmField val ninthInstance = ApiUtils()
        @JvmField val tenthInstance = ApiUtils()
        @JvmField val eleventhInstance = ApiUtils()
        @JvmField val twelfthInstance = ApiUtils()
        @JvmField val thirteenthInstance = ApiUtils()
        @JvmField val fourteenthInstance = ApiUtils()
        @JvmField val fifteenthInstance = ApiUtils()
        @JvmField val sixteenthInstance = ApiUtils()

        @JvmField
        val sharedState = l3.a_2(0)

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): b5.w_2 {
            // Matching is exact and case-sensitive. For example, "HTTP/1.1" or an unknown protocol
            // string throws an IOException.
            return when (protocol) {
                "http/1.0" -> b5.w_2.HTTP_1_0
                "http/1.1" -> b5.w_2.HTTP_1_1
                "h2_prior_knowledge" -> b5.w_2.H2_PRIOR_KNOWLEDGE
                "h2" -> b5.w_2.HTTP_2
                "spdy/3.1" -> b5.w_2.SPDY_3
                "quic" -> b5.w_2.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }

        @JvmStatic
        fun fallbackSelection(options: FallbackCounts, info: e0.v_2): FallbackChoice? {
            // The error in info.t must be an IOException; anything else fails this cast with a
            // ClassCastException.
            val error = info.t as IOException
            // Only x_2 errors whose status is 403, 404, 410, 416, 500 or 503 can lead to a
            // fallback. Any other status, and every other error type, returns null.
            val retryableStatus = if (error is x_2) {
                val code = error.t
                code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503
            } else {
                false
            }
            if (!retryableStatus) {
                return null
            }
            // Locations are tried before tracks. For example, 3 locations with 1 excluded leaves
            // 2, giving choice 1 with 300000 ms, while 3 with 2 excluded leaves 1 and moves on to
            // the track check, which gives choice 2 with 60000 ms.
            if (options.locationCount - options.excludedLocationCount > 1) {
                return FallbackChoice(1, 300000L)
            }
            if (options.trackCount - options.excludedTrackCount > 1) {
                return FallbackChoice(2, 60000L)
            }
            return null
        }

        @JvmStatic
        fun retryDelayMs(info: e0.v_2): Long {
            // Errors of type y0_2, FileNotFoundException, u_2 or NonRetryableException skip the
            // delay calculation and get the constant at the end.
            var cause: Throwable? = info.t as IOException
            if (cause !is y0_2 && cause !is FileNotFoundException && cause !is u_2 && cause !is NonRetryableException) {
                // error code 2008 anywhere in the cause chain is never retried
                var found = false
                // The whole cause chain is walked, so an h0.i_2 with code 2008 that is wrapped
                // several layers deep still gets the constant at the end.
                while (cause != null) {
                    if (cause is h0.i_2 && cause.q == 2008) {
                        found = true
                        break
                    }
                    cause = cause.cause
                }
                if (!found) {
                    // The delay grows by one second per count in info.q and is capped at five
                    // seconds. For example, q = 1 gives 0, q = 3 gives 2000 and q = 10 gives 5000.
                    return minOf((info.q - 1) * 1000, 5000).toLong()
                }
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun parseSection(key: String, payload: JSONObject): Pair<List<JSONObject>, Int> {
            // A missing section gives no items and a total of 0. A section without "items" gives
            // an empty list.
            val section = payload.optJSONObject(key) ?: return Pair(emptyList(), 0)
            val items: List<JSONObject> = section.optJSONArray("items")?.let { g4.f_2.R(it) } ?: emptyList()
            // The total defaults to the number of items and is never less than it. For example,
            // "total": 2 with 5 items gives 5.
            val total = section.optInt("total", items.size).coerceAtLeast(items.size)
            return Pair(items, total)
        }

        @JvmStatic
        fun delimiterOffset(startIndex: Int, text: String, delimiters: String): Int {
            val length = text.length
            // A start index at or past the end returns the text length. For example, "a=b,c" with
            // the delimiters "=,;" from index 0 gives 1.
            for (index in startIndex until length) {
                if (delimiters.indexOf(text[index]) >= 0) {
                    return index
                }
            }
            return text.length
        }

        @JvmStatic
        fun isPercentEncoded(index: Int, limit: Int, text: String): Boolean {
            // Needs '%' followed by two characters for which c5.b_2.q does not return -1, all
            // before limit. For example, "%41" passes, while "%4" at the end of the text, or
            // "%zz", does not.
            return index + 2 < limit && text[index] == '%' &&
                c5.b_2.q(text[index + 1]) != -1 && c5.b_2.q(text[index + 2]) != -1
        }

        @JvmStatic
        fun animationsEnabled(context: Context): Boolean {
            // Before API 26 the system animator switch is not consulted. An unset duration scale
            // counts as 1.0, while a scale of 0 turns animations off.
            if ((Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) &&
                Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) > 0.0f
            ) {
                // Even with the animator settings on, touch exploration being active turns
                // animations off.
                val accessibility = context.getSystemService("accessibility") as AccessibilityManager
                if (!accessibility.isTouchExplorationEnabled) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String): b5.p_2 {
            // An odd count cannot pair every name with a value and is rejected with an
            // IllegalArgumentException.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            // The trimming happens on a copy, so the caller's array keeps its original text.
            val trimmed = arrayOf(*namesAndValues)
            for (index in trimmed.indices) {
                // Java callers can put nulls in the varargs array, and any null is rejected before
                // trimming.
                val value: String? = trimmed[index]
                require(value != null) { "Headers cannot be null" }
                trimmed[index] = value.trim()
            }
            // Names and values are checked after trimming. For example, " Accept " is stored and
            // checked as "Accept".
            for (index in 0 until trimmed.size step 2) {
                val name = trimmed[index]
                val value = trimmed[index + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return b5.p_2(trimmed)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeOptions(list: List<CatalogOption>): JSONArray {
            // Writes each option as {"id", "name"}, the shape that parseOptions reads back.
            return JSONArray(list.map { JSONObject().put("id", it.id).put("name", it.name) })
        }

        @JvmStatic
        fun parseSearchResults(payload: JSONObject): SearchResult {
            val collections = parseSection("collections", payload)
            val movies = parseSection("movies", payload)
            val series = parseSection("series", payload)
            val artists = parseSection("artists", payload)
            // The constructor takes the movie, series and artist lists, then their three totals,
            // then the collections list and its total.
            return SearchResult(
                movies.first, series.first, artists.first,
                movies.second, series.second, artists.second,
                collections.first, collections.second
            )
        }

        @JvmStatic
        fun parseViewingInsights(json: JSONObject): ViewerInsights {
            // A missing "data" object throws an IllegalStateException through error().
            val data = json.optJSONObject("data") ?: error("Missing viewing insights")
            // Only the account-wide, 30-day view is accepted. Any other scope or period throws an
            // IllegalStateException.
            check(data.optString("scope") == "account" && data.optInt("period_days") == 30)
            // The state "empty" is a valid answer with no persona. Any state other than "empty" or
            // "ready" fails the next check.
            if (data.optString("state") == "empty") {
                return ViewerInsights(null)
            }
            check(data.optString("state") == "ready")
            val persona = data.optJSONObject("persona") ?: error("Missing viewing persona")
            val title = cleanString("title", persona)
            val narrative = cleanString("narrative", persona)
            check(title.isNotEmpty() && narrative.isNotEmpty())
            // NaN and infinite ratios become 0, and values above 100 are capped, while negative
            // values pass unchanged.
            val movieRatio = boundedDouble("movie_ratio", persona)
            val seriesRatio = boundedDouble("series_ratio", persona)
            val ratioSum = movieRatio + seriesRatio
            // The ratios must add up to more than zero, which also keeps the divisions below from
            // dividing by zero.
            check(ratioSum > 0.0)
            val subtitle = cleanString("subtitle", persona)
            val style = cleanString("style", persona)
            // The shares are scaled to 100 whatever the raw scale is. For example, movie 30 and
            // series 10 give 75.0 and 25.0.
            val moviePercent = movieRatio / ratioSum * 100
            val seriesPercent = seriesRatio / ratioSum * 100
            val distinctTitles = persona.optInt("distinct_titles").coerceAtLeast(0)
            val genreItems: List<JSONObject> = persona.optJSONArray("genres")?.let { g4.f_2.R(it) } ?: emptyList()
            // Genres with an empty name, or with the literal name "null", are dropped before the
            // first five are taken. A bad entry therefore does not use up one of the five places.
            val genres = genreItems.mapNotNull { item ->
                val name = item.optString("name").trim().takeUnless { it.isEmpty() || it == "null" }
                    ?: return@mapNotNull null
                // A missing, NaN or infinite percentage becomes 0.0, and anything above 100 is
                // capped at 100.
                val percentage = item.optDouble("percentage", 0.0)
                    .takeIf { !it.isInfinite() && !it.isNaN() }
                    ?.coerceAtMost(100.0) ?: 0.0
                ViewerGenre(name, percentage)
            }.take(5)
            val titleItems: List<JSONObject> = persona.optJSONArray("top_titles")?.let { g4.f_2.R(it) } ?: emptyList()
            val topTitles = titleItems.mapNotNull { item ->
                val name = item.optString("name").trim().takeUnless { it.isEmpty() || it == "null" }
                    ?: return@mapNotNull null
                val isSeries = item.optString("type") == "series"
                val minutes = item.optInt("minutes").coerceAtLeast(0)
                val id = item.optLong("id").coerceAtLeast(0L)
                // An image given as the literal text "null" becomes an empty string.
                val image = item.optString("image").takeUnless { it == "null" } ?: ""
                ViewerTitle(name, isSeries, minutes, id, image)
            }.take(5)
            return ViewerInsights(
                ViewerPersona(title, subtitle, narrative, style, moviePercent, seriesPercent, distinctTitles, genres, topTitles)
            )
        }

        /** Reads the Cache-Control and Pragma headers; a second Cache-Control header or any Pragma drops the raw value. */
        @JvmStatic
        fun parseCacheControl(headers: b5.p_2): b5.c_2 {
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // A value of -1 marks a seconds directive that did not appear.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            // Each i covers one name and value pair, so the loop runs for half the size of
            // headers.q.
            for (i in 0 until headers.q.size / 2) {
                val name = headers.b(i)
                val value = headers.e(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    // The first Cache-Control value is kept as the raw value. A second one is
                    // still parsed for directives but makes the raw value unusable.
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }
                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    // The directive name runs up to the next '=', ',' or ';', or to the end of the
                    // value.
                    pos = delimiterOffset(pos, value, "=,;")
                    val directive = value.substring(tokenStart, pos).trim()
                    val parameter: String?
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        pos++
                        parameter = null
                    } else {
                        pos++
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }
                        // A quoted parameter runs up to the closing quote, so max-age="60" gives
                        // 60. A quote that is never closed takes the rest of the value.
                        if (pos < value.length && value[pos] == '"') {
                            pos++
                            val closeQuote = value.indexOf('"', pos).let { if (it == -1) value.length else it }
                            parameter = value.substring(pos, closeQuote)
                            pos = closeQuote + 1
                        } else {
                            // An unquoted parameter stops at the next ',' or ';' and is trimmed.
                            val parameterStart = pos
                            pos = delimiterOffset(pos, value, ",;")
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = c5.b_2.x(parameter, -1)
                        "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = c5.b_2.x(parameter, -1)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) -> maxStaleSeconds = c5.b_2.x(parameter, Int.MAX_VALUE)
                        "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = c5.b_2.x(parameter, -1)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            val rawValue = if (!canUseHeaderValue) null else headerValue
            return b5.c_2(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, rawValue
            )
        }

        @JvmStatic
        fun parseCollections(payload: JSONObject): ArrayList<CollectionItem> {
            // A missing "data" array throws a JSONException. An entry is kept only when its id
            // parses as a positive long and its name is not blank.
            val items = g4.f_2.R(payload.getJSONArray("data")).mapNotNull { item ->
                val id = jsonText("id", item)
                val name = jsonText("name", item)
                // Ids such as "0", "-3" or "abc" count as 0 and drop the entry.
                if ((id.toLongOrNull() ?: 0L) > 0L && !name.isBlank()) {
                    val image = jsonText("image", item)
                    val englishName = jsonText("name_en", item)
                    val background = jsonText("bg_poster", item)
                    // A blank bg_poster falls back to the image, so the background is never blank
                    // unless the image is blank too.
                    CollectionItem(id, name, englishName, image, if (background.isBlank()) image else background)
                } else {
                    null
                }
            }
            // The first entry for each id string wins and server order is kept. Ids are compared
            // as text, so "7" and "07" are both kept.
            val seenIds = HashSet<String>()
            val unique = ArrayList<CollectionItem>()
            for (entry in items) {
                if (seenIds.add(entry.id)) {
                    unique.add(entry)
                }
            }
            return unique
        }

        @JvmStatic
        fun boundedDouble(key: String, json: JSONObject): Double {
            val value = json.optDouble(key, 0.0)
            // For example, 150 becomes 100, NaN becomes 0 and -5 stays -5.
            return if (!value.isInfinite() && !value.isNaN()) value.coerceAtMost(100.0) else 0.0
        }

        @JvmStatic
        fun cleanString(key: String, json: JSONObject): String {
            // Only the lowercase literal "null" is cleared here, while jsonText also clears
            // "NULL".
            val value = json.optString(key).takeUnless { it == "null" }
            return (value ?: "").trim()
        }

        /** Parses a cookie expiry date; invalid fields throw IllegalArgumentException. */
        @JvmStatic
        fun parseCookieDate(limit: Int, text: String): Long {
            // Parsing starts at the first character that can belong to a date token.
            var pos = skipHeaderChars(0, limit, text, false)
            // One matcher is reused for every token, switching patterns with usePattern and
            // limiting the region to the current token.
            val matcher = b5.k_2.m.matcher(text)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < limit) {
                // The token ends at the first character that cannot belong to a date token.
                val end = skipHeaderChars(pos + 1, limit, text, true)
                matcher.region(pos, end)
                when {
                    // The branches are tried in the order time, day of month, month and year, and
                    // each field keeps its first match. A token that fits an already-filled field
                    // is tried against the later patterns.
                    hour == -1 && matcher.usePattern(b5.k_2.m).matches() -> {
                        hour = matcher.group(1).toInt()
                        minute = matcher.group(2).toInt()
                        second = matcher.group(3).toInt()
                    }
                    dayOfMonth == -1 && matcher.usePattern(b5.k_2.l).matches() -> {
                        dayOfMonth = matcher.group(1).toInt()
                    }
                    month == -1 && matcher.usePattern(b5.k_2.k).matches() -> {
                        val monthString = matcher.group(1).lowercase(Locale.US)
                        // The month number is the place of the lowercase name within the pattern
                        // text of b5.k_2.k, divided by 4.
                        month = b5.k_2.k.pattern().indexOf(monthString) / 4
                    }
                    year == -1 && matcher.usePattern(b5.k_2.j).matches() -> {
                        year = matcher.group(1).toInt()
                    }
                }
                pos = skipHeaderChars(end + 1, limit, text, false)
            }
            // Two-digit years are widened. For example, 95 becomes 1995 and 23 becomes 2023.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // Each missing or out-of-range field throws an IllegalArgumentException through
            // require.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            val calendar = GregorianCalendar(c5.b_2.f)
            // Because the calendar is not lenient, a date such as 31 February throws when
            // timeInMillis is read instead of rolling over into March.
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        @JvmStatic
        fun userListsPath(state: UserListsState): String {
            // A list id takes precedence over the tab, sort and query.
            val listId = state.listId
            if (listId != null) {
                return "user-lists/" + listId + "?page=" + state.page
            }
            // Any tab other than "public" gives the user's own lists. "saved" maps to saved and
            // every other value maps to owned. For example, tab "mine" on page 2 gives
            // user-lists/mine?tab=owned&page=2.
            if (state.tab != "public") {
                return "user-lists/mine?tab=" + (if (state.tab != "saved") "owned" else "saved") + "&page=" + state.page
            }
            // Only the query is URL-encoded. The sort and creator values are added to the path as
            // they are.
            val encodedQuery = URLEncoder.encode(state.query, "UTF-8")
            val creatorParam = state.creator?.let { "&creator=$it" } ?: ""
            return "user-lists?page=" + state.page + "&sort=" + state.sort + "&q=" + encodedQuery + creatorParam
        }

        @JvmStatic
        fun percentDecode(text: String, pos: Int = 0, limit: Int = text.length, plusIsSpace: Boolean = false): String {
            // Fast path: if nothing in the range needs decoding, a plain substring is returned.
            var i = pos
            while (i < limit) {
                val c = text[i]
                if (c != '%' && (c != '+' || !plusIsSpace)) {
                    i++
                    continue
                }
                // The text before the first escape is copied, and decoding goes on from there.
                val out = n5.f_2()
                out.K(pos, i, text)
                while (i < limit) {
                    val codePoint = text.codePointAt(i)
                    // A valid %XX writes one byte. An invalid escape such as "%zz", or a "%4" at
                    // the end of the range, is copied as it stands.
                    if (codePoint == '%'.code && i + 2 < limit) {
                        val high = c5.b_2.q(text[i + 1])
                        val low = c5.b_2.q(text[i + 2])
                        if (high != -1 && low != -1) {
                            out.C((high shl 4) + low)
                            i += 2 + Character.charCount(codePoint)
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        // With plusIsSpace, '+' becomes byte 32, a space.
                        out.C(32)
                        i++
                        continue
                    }
                    out.M(codePoint)
                    i += Character.charCount(codePoint)
                }
                // The collected bytes are read as UTF-8, so "%C3%A9" gives one character.
                return out.q(out.r, Charsets.UTF_8)
            }
            return text.substring(pos, limit)
        }

        @JvmStatic
        fun showAddToListDialog(
            activity: MainActivity,
            lifecycleScope: LifecycleCoroutineScopeImpl,
            apiClient: ApiClient,
            item: JSONObject
        ): AlertDialog {
            val ui = app.ui.ViewFactory(activity)
            val lifecycleContext = lifecycleScope.r
            // The dialog's coroutine scope runs on the lifecycle's context, with a job made from
            // the lifecycle's own job.
            val parentJob = lifecycleContext.f(o0.q_2.t) as kotlinx.coroutines.Job?
            val dialogScope = g4.f_2.a(lifecycleContext.u(t1_2(parentJob)))
            // Stored credentials are read and published to AuthPrefs.authState while holding the
            // preferences lock, so the two stay consistent.
            val prefs = activity.getSharedPreferences("bridador", 0)
            val account: Account? = synchronized(prefs) {
                val stored = AuthStore.fromStoredValues(
                    prefs.getString("auth_token", null),
                    prefs.getString("auth_mobile", null),
                    prefs.getString("auth_username", null),
                    prefs.getString("auth_avatar", null),
                    prefs.getString("auth_user_id", null)
                )
                app.ui.AuthPrefs.authState = l3.a_2.d(stored)
                stored
            }
            // The token is null when no account is stored, and that null is passed on to the
            // create and load tasks.
            val accountToken = account?.token
            val panel = editDialogPanel(ui)
            val listsContainer = ui.column()
            val statusText = ui.label("", 12f, ui.mutedColor)
            // The page holder starts at 1 and is shared with the create action and the load task.
            val page = p4.l_2()
            page.q = 1
            // Holds the running load job, so that loadListsPage can cancel it before starting
            // another.
            val loadJob = p4.m_2<Any?>()
            val pendingDialog = p4.m_2<Any?>()
            val builder = AlertDialog.Builder(activity)
                .setTitle("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0645\u0646")
            val scroll = ScrollView(activity)
            scroll.addView(panel)
            val dialog = builder.setView(scroll).setNegativeButton("\u0628\u0633\u062a\u0646", null).create()
            panel.addView(
                ui.actionButton(
                    "\u0633\u0627\u062e\u062a \u0644\u06cc\u0633\u062a \u062c\u062f\u06cc\u062f", "plus", true,
                    CreateListAction(pendingDialog, activity, dialogScope, apiClient, item, page, loadJob, listsContainer, statusText, accountToken, ui)
                ),
                ui.linearParams(-1, 46, 0)
            )
            val statusParams = ui.linearParams(-1, -2, 0)
            statusParams.topMargin = ui.dp(10)
            statusParams.bottomMargin = ui.dp(12)
            panel.addView(statusText, statusParams)
            panel.addView(listsContainer, ui.linearParams(-1, -2, 0))
            // On dismiss, the listener is given the pending-dialog holder and the dialog's scope.
            dialog.setOnDismissListener(app.ui.DismissListener2(pendingDialog, 1, dialogScope))
            dialog.show()
            // The first load starts only after the dialog is showing.
            loadListsPage(listsContainer, statusText, apiClient, ui, accountToken, page, loadJob, dialogScope, item)
            return dialog
        }

        /** Cancels any running load, clears the list and starts loading it again. */
        @JvmStatic
        fun loadListsPage(
            listsContainer: LinearLayout,
            statusText: TextView,
            apiClient: ApiClient,
            ui: UiFactory,
            accountToken: String?,
            page: p4.l_2,
            loadJob: p4.m_2<Any?>,
            scope: w4.w_2,
            item: JSONObject
        ) {
            // The previous job is cancelled before the container is emptied, so the old task is
            // stopped before a new one starts filling the same views.
            val previousJob = loadJob.q as w4.y0_2?
            previousJob?.s(null)
            listsContainer.removeAllViews()
            statusText.text = "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026"
            // The new job is kept in the same holder, so the next call can cancel it.
            loadJob.q = g4.g_2.s(
                scope, null,
                LoadListsTask(apiClient, page, item, accountToken, statusText, listsContainer, ui, scope, loadJob, null), 3
            )
        }

        /** Splits 0 until [count] into ranges of at most 50 indices. */
        @JvmStatic
        fun chunkIndices(count: Int): List<IntRange> {
            // For example, 120 gives 0..49, 50..99 and 100..119. A count of 0 or less gives one
            // empty range.
            val range = 0 until count
            return if (count <= 50) {
                listOf(range)
            } else {
                (range step 50).map { start -> start until minOf(start + 50, count) }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseOptions(array: JSONArray): ArrayList<CatalogOption> {
            // An option without "id" or "name" throws a JSONException.
            return g4.f_2.R(array).mapTo(ArrayList()) { CatalogOption(it.getString("id"), it.getString("name")) }
        }

        /** Splits a query string into alternating names and values; a name without '=' gets a null value. */
        @JvmStatic
        fun queryNamesAndValues(query: String): ArrayList<String?> {
            val result = ArrayList<String?>()
            var pos = 0
            // The loop uses <=, so a trailing '&' adds one last empty name with a null value. For
            // example, "a=1&b" gives a, 1, b, null, and "" gives "", null.
            while (pos <= query.length) {
                var ampersandOffset = query.indexOf('&', pos)
                if (ampersandOffset == -1) {
                    ampersandOffset = query.length
                }
                val equalsOffset = query.indexOf('=', pos)
                // An '=' that only appears after the next '&' belongs to a later pair, so the
                // current name has no value. Names and values are not decoded.
                if (equalsOffset == -1 || equalsOffset > ampersandOffset) {
                    result.add(query.substring(pos, ampersandOffset))
                    result.add(null)
                } else {
                    result.add(query.substring(pos, equalsOffset))
                    result.add(query.substring(equalsOffset + 1, ampersandOffset))
                }
                pos = ampersandOffset + 1
            }
            return result
        }

        @JvmStatic
        fun jsonText(key: String, json: JSONObject): String {
            // A missing key gives "". The literal "null" is cleared in any letter case.
            val value = json.optString(key).trim()
            return if (value.equals("null", ignoreCase = true)) "" else value
        }

        @JvmStatic
        fun dataOf(owner: ApiUtils, response: JSONObject): JSONObject {
            // Throws a JSONException when the answer has no "data" object.
            return response.getJSONObject("data")
        }

        @JvmStatic
        fun errorMessage(error: Exception): String {
            // A null or blank message is replaced by the fixed text.
            return error.message?.takeUnless { it.isBlank() }
                ?: "\u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
        }

        @JvmStatic
        fun registerCipherSuite(owner: ApiUtils, javaName: String): b5.h_2 {
            // Any suite already stored under this name is replaced.
            val suite = b5.h_2(javaName)
            b5.h_2.d.put(javaName, suite)
            return suite
        }

        @JvmStatic
        fun editDialogPanel(ui: UiFactory): LinearLayout {
            val layout = ui.column()
            // Right-to-left layout with 20 dp side padding and 14 dp top and bottom padding.
            layout.layoutDirection = View.LAYOUT_DIRECTION_RTL
            layout.setPadding(ui.dp(20), ui.dp(14), ui.dp(20), ui.dp(14))
            return layout
        }

        /** Percent-encodes the characters of [text] that are outside ASCII, in [encodeSet] or otherwise unsafe. */
        @JvmStatic
        fun canonicalize(
            text: String,
            pos: Int = 0,
            limit: Int = text.length,
            encodeSet: String,
            alreadyEncoded: Boolean = false,
            strict: Boolean = false,
            plusIsSpace: Boolean = false,
            unicodeAllowed: Boolean = false
        ): String {
            // The first pass looks for the first code point that needs encoding. If none does, the
            // substring is returned as it is.
            var i = pos
            while (i < limit) {
                val codePoint = text.codePointAt(i)
                // A code point is kept when it is printable and not DEL, is ASCII unless
                // unicodeAllowed is set, is not in encodeSet, and is not '+' while plusIsSpace is
                // set. A '%' is kept only when alreadyEncoded is set and, in strict mode, only
                // when it starts a valid escape.
                if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed) &&
                    encodeSet.indexOf(codePoint.toChar()) < 0 &&
                    (codePoint != '%'.code || alreadyEncoded && (!strict || isPercentEncoded(i, limit, text))) &&
                    (codePoint != '+'.code || !plusIsSpace)
                ) {
                    i += Character.charCount(codePoint)
                    continue
                }
                val out = n5.f_2()
                out.K(pos, i, text)
                var utf8Buffer: n5.f_2? = null
                while (i < limit) {
                    val current = text.codePointAt(i)
                    // With alreadyEncoded, tab, line feed, form feed and carriage return are
                    // dropped from the output.
                    if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                        if (current == '+'.code && plusIsSpace) {
                            // With plusIsSpace, a '+' stays as it is in already-encoded text and
                            // becomes %2B otherwise.
                            out.L(if (alreadyEncoded) "+" else "%2B")
                        } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed) &&
                            encodeSet.indexOf(current.toChar()) < 0 &&
                            (current != '%'.code || alreadyEncoded && (!strict || isPercentEncoded(i, limit, text)))
                        ) {
                            out.M(current)
                        } else {
                            // The buffer is created once and reused. Each code point is written
                            // into it as UTF-8, and every byte is then emitted as % followed by
                            // two digits from b5.r_2.k. For example, é gives two bytes and so two
                            // escapes.
                            val buffer = utf8Buffer ?: n5.f_2()
                            utf8Buffer = buffer
                            buffer.M(current)
                            while (!buffer.A()) {
                                val b = buffer.readByte().toInt() and 0xff
                                out.C(37)
                                out.C(b5.r_2.k[b shr 4 and 0xf].code)
                                out.C(b5.r_2.k[b and 0xf].code)
                            }
                        }
                    }
                    i += Character.charCount(current)
                }
                return out.q(out.r, Charsets.UTF_8)
            }
            return text.substring(pos, limit)
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // A name must be non-empty and made only of visible ASCII from 0x21 to 0x7E, so a
            // space or a colon-free but non-ASCII name is rejected.
            require(name.isNotEmpty()) { "name is empty" }
            for (index in name.indices) {
                val character = name[index]
                require(character in '\u0021'..'\u007e') {
                    c5.b_2.h("Unexpected char %#04x at %d in header name: %s", character.code, index, name)
                }
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Out-of-range bounds throw IndexOutOfBoundsException, and a reversed range throws
            // IllegalArgumentException. Equal indices pass as an empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (index in value.indices) {
                val character = value[index]
                // Tab and 0x20 to 0x7E are allowed. The error message leaves out the value when
                // c5.b_2.p(name) is true.
                require(character == '\t' || character in '\u0020'..'\u007e') {
                    c5.b_2.h("Unexpected char %#04x at %d in %s value", character.code, index, name) +
                        (if (c5.b_2.p(name)) "" else ": $value")
                }
            }
        }

        /** Returns the first index from [startIndex] whose date-token test equals !invert, or [endIndex]. */
        @JvmStatic
        fun skipHeaderChars(startIndex: Int, endIndex: Int, text: String, invert: Boolean): Int {
            var index = startIndex
            while (index < endIndex) {
                val character = text[index]
                // Digits, letters and ':' are date characters. Control characters other than tab,
                // and anything from 0x7F up, also count. For example, in "Wed, 09" a search from 1
                // with invert set stops at 3, the comma.
                val isDateChar = if ((character >= ' ' || character == '\t') && character < '\u007f') {
                    character in '0'..'9' || character in 'a'..'z' || character in 'A'..'Z' || character == ':'
                } else {
                    true
                }
                if (isDateChar == !invert) return index
                index += 1
            }
            return endIndex
        }

        @JvmStatic
        fun parseCatalogSession(json: JSONObject): CatalogSession {
            // Required keys are read with get*, so a missing one throws a JSONException.
            val filtersJson = json.getJSONObject("filters")
            val kind = json.getString("kind")
            val snapshot = json.getString("snapshot")
            val csrf = json.getString("csrf")
            val originText = json.getString("origin")
            // Both URLs go through the b5.q_2 builder, and whatever it throws on bad input is
            // passed on; loadAvatar catches IllegalArgumentException from the same calls.
            val originBuilder = b5.q_2()
            originBuilder.e(null, originText)
            val origin = originBuilder.a()
            val updateUrlText = json.getString("updateUrl")
            val updateUrlBuilder = b5.q_2()
            updateUrlBuilder.e(null, updateUrlText)
            val updateUrl = updateUrlBuilder.a()
            val items = g4.f_2.R(json.getJSONArray("items"))
            val total = json.getInt("total")
            val genres = parseOptions(json.getJSONArray("genres"))
            val countries = parseOptions(json.getJSONArray("countries"))
            // "halves" is parsed recursively with the same rules. When it is absent, the value is
            // null, not an empty list.
            val halves = json.optJSONArray("halves")?.let { array -> g4.f_2.R(array).map { parseCatalogSession(it) } }
            val remote = json.optBoolean("remote")
            // Defaults: page 1, sort "newest", ratings from 0.0 to 10.0. A year is null unless its
            // key is present.
            val page = json.optInt("page", 1)
            val search = filtersJson.optString("search")
            val genre = filtersJson.optString("genre")
            val country = filtersJson.optString("country")
            val sort = filtersJson.optString("sort", "newest")
            val dubbed = filtersJson.optBoolean("dubbed")
            val subtitle = filtersJson.optBoolean("subtitle")
            val yearFrom = if (filtersJson.has("yearFrom")) filtersJson.getInt("yearFrom") else null
            val yearTo = if (filtersJson.has("yearTo")) filtersJson.getInt("yearTo") else null
            val minRating = filtersJson.optDouble("minRating", 0.0)
            val maxRating = filtersJson.optDouble("maxRating", 10.0)
            val filters = CatalogFilter(search, genre, country, sort, dubbed, subtitle, yearFrom, yearTo, minRating, maxRating)
            // Blank names and ids become null, which matches serializeCatalogSession leaving out
            // null keys.
            val genreName = json.optString("genreName").takeUnless { it.isBlank() }
            val categoryId = json.optString("categoryId").takeUnless { it.isBlank() }
            return CatalogSession(
                kind, snapshot, csrf, origin, updateUrl, items, total, genres, countries, halves, remote, page,
                filters, genreName, categoryId
            )
        }

        // Only the exact lowercase schemes match. Anything else gives -1.
        @JvmStatic
        fun defaultPort(scheme: String): Int = if (scheme == "http") 80 else if (scheme == "https") 443 else -1

        /** True when [urlHost] equals [domain] or is a subdomain of it and not an IP address. */
        @JvmStatic
        fun isSensitive(urlHost: String, domain: String): Boolean {
            // For example, "api.host" is sensitive for "host", but "myhost" is not, because the
            // character before the suffix is not '.'. Hosts matching the c5.b_2.g.q pattern are
            // never sensitive unless they equal the domain exactly.
            if (urlHost == domain) return true
            return urlHost.endsWith(domain) &&
                urlHost[urlHost.length - domain.length - 1] == '.' &&
                !c5.b_2.g.q.matcher(urlHost).matches()
        }

        @JvmStatic
        fun showListEditDialog(
            activity: androidx.activity.m_2,
            lifecycleOwner: w4.w_2,
            apiClient: ApiClient,
            existingList: JSONObject? = null,
            filters: JSONObject? = null,
            onSaved: ((JSONObject?) -> Unit)?
        ): AlertDialog {
            val ui = UiFactory(activity)
            val sessionStore = AuthSession(activity)
            // As in the add-to-list dialog, the scope is built on the owner's context with a job
            // made from the owner's job.
            val parentContext = lifecycleOwner.b()
            val parentJob = lifecycleOwner.b().f(o0.q_2.t) as kotlinx.coroutines.Job?
            val listDialogScope = g4.f_2.a(parentContext.u(t1_2(parentJob)))
            val panel = editDialogPanel(ui)
            // The title allows 120 characters and the description 1500. A description given as the
            // literal text "null" starts empty.
            val titleField = input(ui, "\u0646\u0627\u0645 \u0644\u06cc\u0633\u062a", existingList?.optString("name").orEmpty(), 120)
            val descriptionField = input(
                ui,
                "\u062a\u0648\u0636\u06cc\u062d \u0644\u06cc\u0633\u062a (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
                existingList?.optString("description")?.takeUnless { it == "null" }.orEmpty(),
                1500
            )
            // The box starts checked only when the existing list's visibility is exactly "public",
            // so a new list starts private.
            val publicCheck = CheckBox(activity).apply {
                text = "\u0639\u0645\u0648\u0645\u06cc\u061b \u0647\u0645\u0647 \u0628\u062a\u0648\u0627\u0646\u0646\u062f \u0644\u06cc\u0633\u062a \u0631\u0627 \u0628\u0628\u06cc\u0646\u0646\u062f"
                typeface = ui.typeface
                textSize = 12f
                setTextColor(ui.theme.textColor)
                isChecked = existingList?.optString("visibility") == "public"
            }
            val visibilityNote = ui.label(
                "\u0644\u06cc\u0633\u062a \u062e\u0635\u0648\u0635\u06cc \u0641\u0642\u0637 \u0628\u0631\u0627\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a. \u0628\u0627 \u0627\u0646\u062a\u0634\u0627\u0631 \u0639\u0645\u0648\u0645\u06cc\u060c \u0646\u0627\u0645 \u0648 \u0639\u06a9\u0633 \u00ab" +
                    sessionStore.displayName() +
                    "\u00bb \u06a9\u0646\u0627\u0631 \u0644\u06cc\u0633\u062a \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                11f, ui.mutedColor
            )
            val errorText = ui.label("", 12f, ui.errorColor)
            // The error label takes no space until something makes it visible.
            errorText.visibility = View.GONE
            panel.addView(titleField, ui.linearParams(-1, -2, 0))
            panel.addView(descriptionField, ui.linearParams(-1, -2, 0).apply { topMargin = ui.dp(12) })
            panel.addView(publicCheck, ui.linearParams(-1, -2, 0).apply { topMargin = ui.dp(8) })
            panel.addView(visibilityNote, ui.linearParams(-1, -2, 0))
            panel.addView(errorText, ui.linearParams(-1, -2, 0))
            // The positive button gets no click listener here. SaveListShowListener receives the
            // dialog, the fields and the callback once the dialog is shown.
            val dialogBuilder = AlertDialog.Builder(activity)
                .setTitle(if (existingList == null) "\u0633\u0627\u062e\u062a \u0644\u06cc\u0633\u062a" else "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0644\u06cc\u0633\u062a")
                .setView(ScrollView(activity).apply { addView(panel) })
                .setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null)
                .setPositiveButton("\u0630\u062e\u06cc\u0631\u0647", null)
                .create()
            dialogBuilder.setOnShowListener(
                SaveListShowListener(
                    dialogBuilder, publicCheck, titleField, descriptionField, errorText, apiClient, sessionStore,
                    onSaved, listDialogScope, filters, existingList
                )
            )
            // On dismiss, CloseListener is given the dialog's scope.
            dialogBuilder.setOnDismissListener(CloseListener(listDialogScope, 0))
            dialogBuilder.show()
            return dialogBuilder
        }

        @JvmStatic
        fun serializeCatalogSession(value: CatalogSession): JSONObject {
            // origin.i and updateUrl.i are written as the URL strings that parseCatalogSession
            // reads back through the builder.
            val json = JSONObject().put("kind", value.kind).put("snapshot", value.snapshot).put("csrf", value.csrf)
                .put("origin", value.origin.i).put("updateUrl", value.updateUrl.i).put("items", JSONArray(value.items))
                .put("total", value.total).put("genres", serializeOptions(value.genres))
                .put("countries", serializeOptions(value.countries))
            // org.json's put with a null value removes the key, so a null halves, genreName or
            // categoryId is simply absent. The parser turns an absent key back into null.
            val halves = value.halves?.let { list -> JSONArray(list.map { serializeCatalogSession(it) }) }
            return json.put("halves", halves).put("remote", value.remote).put("page", value.page)
                .put("filters", serializeMediaFilters(value.filters)).put("genreName", value.genreName)
                .put("categoryId", value.categoryId)
        }

        @JvmStatic
        fun input(ui: UiFactory, hint: String, text: String, maxLength: Int): EditText {
            // The hint is also the content description, so screen readers announce the field's
            // purpose.
            val field = EditText(ui.context)
            field.hint = hint
            field.contentDescription = hint
            field.setText(text)
            field.typeface = ui.typeface
            field.textSize = 14f
            field.setTextColor(ui.theme.textColor)
            field.setHintTextColor(ui.mutedColor)
            field.background = ui.roundedBackground(ui.fieldColor, ui.borderColor, 9)
            field.setPadding(ui.dp(12), ui.dp(12), ui.dp(12), ui.dp(12))
            field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            // Fields longer than 120 characters get 5 lines. For example, the 1500-character
            // description gets 5 and the 120-character title gets 2.
            field.maxLines = if (maxLength > 120) 5 else 2
            return field
        }

        // Null years are dropped by put, which matches the has() checks in parseCatalogSession.
        @JvmStatic
        fun serializeMediaFilters(filters: CatalogFilter): JSONObject = JSONObject()
            .put("search", filters.search).put("genre", filters.genre).put("country", filters.country)
            .put("sort", filters.sort).put("dubbed", filters.dubbed).put("subtitle", filters.subtitle)
            .put("yearFrom", filters.yearFrom).put("yearTo", filters.yearTo)
            .put("minRating", filters.minRating).put("maxRating", filters.maxRating)

        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): b5.n_2 {
            // A missing cipher suite or protocol throws an IllegalStateException. The NULL suites
            // and the protocol "NONE" throw an IOException.
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            // Unknown suite names are created and added to the shared table by cipherSuiteForName.
            val suite = b5.h_2.b.cipherSuiteForName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = a0_2.B(protocol)
            // An unverified peer gives an empty certificate list instead of an error.
            val peerCertificates = try {
                val certificates = session.peerCertificates
                if (certificates != null) c5.b_2.k(*certificates) else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            val localCertificates = session.localCertificates
            return b5.n_2(
                tlsVersion, suite,
                if (localCertificates != null) c5.b_2.k(*localCertificates) else emptyList(),
                androidx.lifecycle.j0_2(14, peerCertificates)
            )
        }

        @JvmStatic
        fun parseMediaType(text: String): b5.t_2 {
            // The text must start with a type/subtype match, otherwise an IllegalArgumentException
            // is thrown.
            val typeSubtype = b5.t_2.c.matcher(text)
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$text\"" }
            typeSubtype.group(1).lowercase(Locale.US)
            typeSubtype.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = ArrayList<String>()
            val parameter = b5.t_2.d.matcher(text)
            var pos = typeSubtype.end()
            // Each parameter must match starting exactly where the previous one ended. Any gap or
            // malformed part throws an IllegalArgumentException.
            while (pos < text.length) {
                parameter.region(pos, text.length)
                require(parameter.lookingAt()) {
                    "Parameter is not formatted correctly: \"${text.substring(pos)}\" for: \"$text\""
                }
                val name = parameter.group(1)
                if (name != null) {
                    var value = parameter.group(2)
                    // When group 2 is absent, the value comes from group 3. A value in single
                    // quotes that is longer than two characters loses its quotes, so 'utf-8'
                    // becomes utf-8, while '' is kept.
                    if (value == null) {
                        value = parameter.group(3)
                    } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                        value = value.substring(1, value.length - 1)
                    }
                    parameterNamesAndValues.add(name)
                    parameterNamesAndValues.add(value)
                }
                pos = parameter.end()
            }
            return b5.t_2(text, parameterNamesAndValues.toTypedArray())
        }

        /** Shared instances that screens use for fonts, avatars, categories, continue-watching and list data. */
        @JvmField val FETCHER = ApiUtils()
        @JvmField val BUILDER = ApiUtils()
        @JvmField val CACHED = ApiUtils()
        @JvmField val HOLDER = ApiUtils()
        @JvmField val MAPPER = ApiUtils()

        // Both names give the same answer as animationsEnabled.
        @JvmStatic
        fun isMotionEnabled(context: Context): Boolean = animationsEnabled(context)

        @JvmStatic
        fun shouldAnimate(context: Context): Boolean = animationsEnabled(context)

        @JvmStatic
        fun filtersToJson(filters: CatalogFilters): JSONObject = serializeMediaFilters(filters)

        @JvmStatic
        fun listToJson(session: CatalogSession): JSONObject = serializeCatalogSession(session)

        @JvmStatic
        fun parseListDetail(json: JSONObject): CatalogSession = parseCatalogSession(json)

        // Home sections are read with the same section rules as search results.
        @JvmStatic
        fun parseHomeSections(payload: JSONObject): SearchResult = parseSearchResults(payload)

        /** The "data" object of an API answer. */
        @JvmStatic
        fun extractData(response: Any?): JSONObject = (response as JSONObject).getJSONObject("data")

        // Anything other than a JSONObject throws a ClassCastException before the lookup.
        @JvmStatic
        fun extractData(owner: ApiUtils, response: Any?): JSONObject = dataOf(owner, response as JSONObject)

        @JvmStatic
        fun buildListUrl(state: UserListsState): String = userListsPath(state)

        @JvmStatic
        fun createContainer(ui: UiFactory): LinearLayout = editDialogPanel(ui)

        @JvmStatic
        fun createEditText(ui: UiFactory, hint: String, text: String, maxLength: Int): EditText = input(ui, hint, text, maxLength)

        /** The add-to-list dialog of a title ([topic]), as the play and item openers name it. */
        @JvmStatic
        fun showCreateListDialog(
            activity: MainActivity,
            scope: LifecycleCoroutineScopeImpl,
            apiClient: ApiClient,
            topic: JSONObject
        ): AlertDialog = showAddToListDialog(activity, scope, apiClient, topic)

        /**
         * The list create/edit dialog as Java callers reach it: bit 8 of [defaults] leaves out
         * [existingList] and bit 16 leaves out [filters], as their default values do.
         */
        @JvmStatic
        fun showListEditDialog(
            activity: androidx.activity.m_2,
            lifecycleOwner: w4.w_2,
            apiClient: ApiClient,
            existingList: JSONObject?,
            filters: JSONObject?,
            onSaved: ((JSONObject?) -> Unit)?,
            defaults: Int
        ): AlertDialog = showListEditDialog(
            activity, lifecycleOwner, apiClient,
            if (defaults and 8 != 0) null else existingList,
            if (defaults and 16 != 0) null else filters,
            onSaved
        )

        // The same dialog under another name, with the same meaning of the defaults bits.
        @JvmStatic
        fun showItemDialog(
            activity: androidx.activity.m_2,
            lifecycleOwner: w4.w_2,
            apiClient: ApiClient,
            existingList: JSONObject?,
            filters: JSONObject?,
            onSaved: ((JSONObject?) -> Unit)?,
            defaults: Int
        ): AlertDialog = showListEditDialog(activity, lifecycleOwner, apiClient, existingList, filters, onSaved, defaults)

        /**
         * The categories of a "categories" answer (data[] of id, name, name_en, image, bg_poster):
         * entries need a positive id and a name, a blank bg_poster falls back to the image, and
         * the first of each id is kept in the server's order.
         */
        @JvmStatic
        fun parseUniqueItems(json: Any?): ArrayList<BrowseCategory> {
            // Entries that are not JSON objects are skipped.
            val data = (json as JSONObject).getJSONArray("data")
            val seenIds = HashSet<String>()
            val unique = ArrayList<BrowseCategory>()
            for (index in 0 until data.length()) {
                val item = data.optJSONObject(index) ?: continue
                val id = jsonText("id", item)
                val name = jsonText("name", item)
                // The id is recorded only after the id and name checks pass, so an invalid entry
                // does not block a later valid one with the same id. For example, ids "3", "3" and
                // "0" give a single category.
                if ((id.toLongOrNull() ?: 0L) <= 0L || name.isBlank() || !seenIds.add(id)) continue
                val image = jsonText("image", item)
                val background = jsonText("bg_poster", item)
                unique.add(BrowseCategory(id, name, jsonText("name_en", item), image, if (background.isBlank()) image else background))
            }
            return unique
        }
    }
}
