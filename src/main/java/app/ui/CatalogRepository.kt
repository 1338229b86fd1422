/*
 * Loads catalog pages in two ways: a JSON API that yields a fresh session, and Livewire component
 * updates posted back with a session's snapshot and CSRF token. Sessions move through
 * resolveFilters, which maps a selected genre onto the session's own genre ids before posting.
 * Archive lookups go through api.withCache under keys built from kind, filters and paging.
 * Sessions merged by mergeSections keep both source halves, which findMovieAndSeriesGenres later
 * reads back.
 */
package app.ui

import androidx.activity.w_2
import app.lists.ApiUtils
import b5.url
import com.bumptech.glide.d_2
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * CatalogRepository – catalog loading through the JSON API, cached archive lookups
 * and Livewire component updates sent as POST requests.
 */
class CatalogRepository(
	private val api: ApiClient,
	private val tokenProvider: w_2,
) {
	@JvmField val cache = TrackingCache()

	/** The content token for the catalog API, or null when signed out. */
	fun tokenProvider(): String? = tokenProvider.invoke() as String?
	@JvmField val sessionClient = lazy(HttpClientFactory(this, 0))
	/**
	 * Built on first use and shared by fetchHtml and postLoadMore.
	 */
	private val httpClient = lazy { HttpClientFactory(this, 1).invoke() as TimedApiRequest }

	// ── filters ───────────────────────────────────────────────────────────────

	suspend fun resolveFilters(
		session: CatalogSession,
		filters: CatalogFilters,
		optionRows: List<CatalogOption>,
		hasCatalogPayload: Boolean
	): CatalogSession {
		val availableGenres = session.genres
		val selectedGenre = filters.genre
		// A genre unknown to the archive is matched by name against the catalog genres
		val normalizedFilters =
			if (selectedGenre.isNotBlank() && availableGenres.none { it.id == selectedGenre }) {
				// The selected id is mapped to a name via optionRows, and that trimmed name is
				// matched against the session's genres. For example, a selected id "17" with
				// option name " Drama" matches the session genre named "Drama" and takes its id.
				// With no match the genre becomes an empty string.
				val rawGenre = optionRows.firstOrNull { it.id == selectedGenre }?.name
				filters.copy(genre = rawGenre?.let { raw -> availableGenres.firstOrNull { it.name.trim() == raw.trim() } }?.id.orEmpty())
			} else {
				filters
			}
		// A genre that was chosen but could not be mapped gives an empty result instead of a
		// request without any genre filter.
		if (selectedGenre.isNotBlank() && normalizedFilters.genre.isBlank()) return session.copy(
			items = emptyList(), total = 0
		)
		// With no payload and default filters the session is returned as is, with no request made.
		if (!hasCatalogPayload && normalizedFilters == CatalogFilters()) return session
		return postLoadMore(session, normalizedFilters, false)
	}

	suspend fun fetchHtml(url: String): CatalogSession {
		val request =
			Request.Builder().url(
				"${api.getServerUrl()}$url"
			).header("Accept", "text/html").build()
		// The relative url is appended to the server URL, and the response is handled by
		// TrackingLambda.
		return this.httpClient.value.execute(request, TrackingLambda(url, 0, this)) as CatalogSession
	}

	suspend fun loadCatalog(
		type: String,
		filters: CatalogFilters,
		search: String?,
		page: Int,
		optionRows: List<JSONObject>,
		includeFilters: String?
	): CatalogSession {
		val path = "catalog?${d_2.g(type, page, filters, search, includeFilters)}"
		val root = api.fetchJson(path, tokenProvider()).getJSONObject("data")
		val rawItems = root.optJSONArray("items")?.let { g4.f_2.R(it) } ?: emptyList()
		// Option rows are merged into the items only when some are given.
		val normalizedItems = if (optionRows.isEmpty()) rawItems else d_2.M(
			rawItems, emptyList(), optionRows
		)
		// Any next_page value counts as more pages unless it is JSON null.
		val hasNext = root.opt("next_page")?.let { it != org.json.JSONObject.NULL } == true
		val base = b5.r_2("https://www.media-portal.example/".toHttpUrl())
		val responseType = root.optString("kind", type)
		val currentTotal = normalizedItems.size
		// The session has empty snapshot and csrf and a fixed base URL for both origin and
		// updateUrl. With a next page, total is at least one above the item count, so 20 items and
		// no "total" give 21. Without one, total is just the item count.
		return CatalogSession(
			kind = responseType,
			snapshot = "",
			csrf = "",
			origin = base,
			updateUrl = base,
			items = normalizedItems,
			total = if (hasNext) maxOf(
				root.optInt(
					"total", currentTotal
				), currentTotal + 1
			) else currentTotal,
			genres = parseGenres(root.optJSONArray("genres")),
			countries = parseGenres(root.optJSONArray("countries")),
			loaded = true,
			page = page,
			filters = filters,
			genreName = search,
			categoryId = includeFilters
		)
	}

	fun findMovieAndSeriesGenres(session: CatalogSession): Pair<CatalogSession, CatalogSession> {
		// Throws IllegalStateException when the session has no halves or lacks a "movies" or
		// "series" half. The first half of each kind is used.
		val halves = checkNotNull(session.halves) {
			"\u0641\u0647\u0631\u0633\u062a \u0698\u0627\u0646\u0631 \u0646\u0627\u0642\u0635 \u0627\u0633\u062a"
		}
		val movies = halves.firstOrNull { it.kind == "movies" }
			?: error("\u0641\u0647\u0631\u0633\u062a \u0641\u06cc\u0644\u0645 \u0698\u0627\u0646\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a")
		val series = halves.firstOrNull { it.kind == "series" }
			?: error("\u0641\u0647\u0631\u0633\u062a \u0633\u0631\u06cc\u0627\u0644 \u0698\u0627\u0646\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a")
		return movies to series
	}

	/**
	 * A null array gives an empty list. Names are trimmed and entries with blank names are
	 * dropped, but ids are kept unchanged.
	 */
	fun parseGenres(array: JSONArray?): ArrayList<CatalogOption> =
		((array?.let { g4.f_2.R(it) } ?: emptyList()).map { json ->
			CatalogOption(
				json.optString("id"), json.optString("name").trim()
			)
		}.filterTo(ArrayList()) {
			it.name.isNotBlank()
		})

	/**
	 * Totals are summed. distinctBy keeps the first country per id, so anime entries win over book
	 * ones. Both halves are stored with their own halves cleared so nesting does not grow.
	 */
	fun mergeSections(
		book: CatalogSession, anime: CatalogSession, subs: List<Any?>
	): CatalogSession = book.copy(
		kind = "genre",
		items = d_2.M(book.items, anime.items, subs),
		total = book.total + anime.total,
		genres = d_2.d(book.genres, anime.genres),
		countries = (anime.countries + book.countries).distinctBy { it.id },
		halves = listOf(book.copy(halves = null), anime.copy(halves = null))
	)

	suspend fun fetchArchive(
		session: CatalogSession,
		filters: CatalogFilters
	): CatalogSession = ApiUtils.parseListDetail(
		api.withCache(
			"archive:${session.kind}:${ApiUtils.filtersToJson(filters)}:null:${session.categoryId}",
			UserStateCoroutine(filters, this, session)
		) as JSONObject
	)

	suspend fun fetchMoreArchive(session: CatalogSession): CatalogSession = ApiUtils.parseListDetail(
		api.withCache(
			"archive-more:${session.kind}:${ApiUtils.filtersToJson(session.filters)}:${session.genreName}:${session.categoryId}:${session.items.size}",
			ArchiveMoreCoroutine(this, session)
		) as JSONObject
	)

	suspend fun fetchArchiveByParams(
		banner: String,
		filters: CatalogFilters,
		genreName: String?,
		categoryId: String?
	): CatalogSession = ApiUtils.parseListDetail(
		api.withCache(
			"archive:${banner}:${ApiUtils.filtersToJson(filters)}:$genreName:$categoryId",
			ItemCopyCoroutine(filters, this, banner, genreName, categoryId)
		) as JSONObject
	)

	// ── Livewire POST ─────────────────────────────────────────────────────────

	suspend fun postLoadMore(
		session: CatalogSession,
		filters: CatalogFilters?,
		includePageLoad: Boolean
	): CatalogSession {
		// One Livewire component update holds the snapshot, the property updates and the method
		// calls.
		val updates = JSONObject().put("snapshot", session.snapshot)
		val calls = JSONArray()
		filters?.let {
			// A blank genre sets selectAllGenres to true, and a blank country sends ["all"]. Null
			// years are sent as JSON null.
			updates.put(
				"updates", JSONObject().put("search", it.search).put(
					if (it.genre.isBlank()) "selectAllGenres" else "selectedGenres.0",
					if (it.genre.isBlank()) true else it.genre
				).put(
					"selectedCountries", JSONArray(listOf(if (it.country.isBlank()) "all" else it.country))
				).put("sort", it.sort).put("has_dubbed", it.dubbed)
					.put("has_subtitle", it.subtitle).put(
						"year_from", it.yearFrom ?: JSONObject.NULL
					).put("year_to", it.yearTo ?: JSONObject.NULL)
					.put("imdb_from", it.minRating).put(
						"imdb_to", it.maxRating
					)
			)
		} ?: updates.put("updates", JSONObject())
		// The loadMore call is added only when asked for, so resolveFilters applies filters
		// without appending a page.
		if (includePageLoad) {
			calls.put(
				JSONObject().put("path", "").put("method", "loadMore")
					.put("params", JSONArray())
			)
		}
		updates.put("calls", calls)
		val body =
			JSONObject().put("_token", session.csrf).put("components", JSONArray().put(updates))
		// Origin is reduced to scheme and host, while Referer keeps the full origin URL.
		val request = Request.Builder().url(
			session.updateUrl
		).header("Accept", "application/json").header("X-Livewire", "true")
			.header("Origin", "${session.origin.scheme}://${session.origin.host}")
			.header("Referer", session.origin.toString())
			.post(body.toString().toRequestBody(ApiUtils.parseMediaType("application/json; charset=utf-8"))).build()
		return this.httpClient.value.execute(
			request, CatalogResponseHandler(
				session, includePageLoad
			)
		) as CatalogSession
	}
}
