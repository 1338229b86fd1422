package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import v4.l_2

private suspend fun loadContent(
    settings: CatalogFilter,
    repository: Repository,
    query: String?,
): CatalogSession = coroutineScope {
    // Header and grid load in parallel, and a failure in either cancels the other through
    // coroutineScope.
    val headerResponse = async { loadHeader(repository) }
    val gridResponse = async { loadGrid(repository) }
    val headerPayload = headerResponse.await()
    val gridPayload = gridResponse.await()
    val deduped = com.bumptech.glide.d_2.d(headerPayload.genres,
        gridPayload.genres
    )
    // Matching passes both sides through l_2.L0, and a null query or no match yields an empty
    // string.
    val resolvedGenre = query?.let { target ->
        deduped.firstOrNull { l_2.L0(it.name).toString() == l_2.L0(target).toString() }?.id
    }.orEmpty()
    // When the resolved value fails the l_2.o0 check, settings.genre is used, and settings stay
    // unchanged if that fails too.
    val effectiveGenre = resolvedGenre.takeIf { !l_2.o0(it) } ?: settings.genre
    val effectiveSettings = if (l_2.o0(effectiveGenre)) {
        settings
    } else {
        settings.copy(
            genre = effectiveGenre,
        )
    }
    val layoutAsync = async {
        applyLayout(
            repository = repository,
            payload = headerPayload,
            settings = effectiveSettings,
            knownSections = deduped,
        )
    }
    val summaryAsync = async {
        applySummary(
            repository = repository,
            payload = gridPayload,
            settings = effectiveSettings,
            knownSections = deduped,
        )
    }
    repository.mergeSections(layoutAsync.await(), summaryAsync.await(), emptyList<String>())
}

/** The movies listing of the website. */
private suspend fun loadHeader(repository: Repository): CatalogSession = MoviesFetchJob(repository).run()

/** The series listing of the website. */
private suspend fun loadGrid(repository: Repository): CatalogSession = repository.fetchHtml("series")

/** The movies half with the settings applied, its genres read from both halves. */
private suspend fun applyLayout(
    repository: Repository,
    payload: CatalogSession,
    settings: CatalogFilter,
    knownSections: List<CatalogOption>,
): CatalogSession = repository.resolveFilters(payload, settings, knownSections, true)

/** The series half with the settings applied, its genres read from both halves. */
private suspend fun applySummary(
    repository: Repository,
    payload: CatalogSession,
    settings: CatalogFilter,
    knownSections: List<CatalogOption>,
): CatalogSession = repository.resolveFilters(payload, settings, knownSections, true)

/**
 * Coroutine body of a genre listing for a visitor: the movies and series listings of the website
 * filtered to the genre named query and merged into one session (loadContent).
 */
class SearchLoading(
    private val settings: CatalogFilter,
    private val repository: Repository,
    private val query: String?,
) {
    suspend fun invoke(): CatalogSession = loadContent(settings, repository, query)
}
