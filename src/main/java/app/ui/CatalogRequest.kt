package app.ui

import org.json.JSONObject

/** One loaded catalog page (a CatalogSession) as the paging loaders name it. */
typealias CatalogRequest = CatalogSession

/**
 * A catalog session of one page, built with named fields and no halves; loaded marks a page that
 * came from the JSON API (the session's remote flag).
 */
fun CatalogSession(
    kind: String,
    snapshot: String,
    csrf: String,
    origin: b5.r_2,
    updateUrl: b5.r_2,
    items: List<JSONObject>,
    total: Int,
    genres: List<CatalogOption>,
    countries: List<CatalogOption>,
    loaded: Boolean,
    page: Int,
    filters: CatalogFilters,
    genreName: String?,
    categoryId: String?,
): CatalogSession = CatalogSession(
    kind, snapshot, csrf, origin, updateUrl, items, total, genres, countries, null, loaded, page, filters, genreName, categoryId
)

/** A copy of this session with the named fields replaced. */
fun CatalogSession.copy(
    kind: String = this.kind,
    snapshot: String = this.snapshot,
    items: List<JSONObject> = this.items,
    total: Int = this.total,
    genres: List<CatalogOption> = this.genres,
    countries: List<CatalogOption> = this.countries,
    halves: List<CatalogSession>? = this.halves,
    remote: Boolean = this.remote,
    page: Int = this.page,
    filters: CatalogFilters = this.filters,
    genreName: String? = this.genreName,
    categoryId: String? = this.categoryId,
): CatalogSession = CatalogSession(
    kind, snapshot, csrf, origin, updateUrl, items, total, genres, countries, halves, remote, page, filters, genreName, categoryId
)

/** True while more items exist than are loaded. */
val CatalogSession.hasMore: Boolean get() = hasMore()
