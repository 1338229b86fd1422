package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import v4.l_2

private suspend fun loadContent(
    settings: CatalogFilter,
    repository: Repository,
    query: String?,
): Pair<List<StreamSection>, List<StreamSection>> = coroutineScope {
    // Header and grid load in parallel, and a failure in either cancels the other through
    // coroutineScope.
    val headerResponse = async { loadHeader(repository) }
    val gridResponse = async { loadGrid(repository) }
    val headerPayload = headerResponse.await()
    val gridPayload = gridResponse.await()
    val deduped = com.bumptech.glide.d_2.d(headerPayload.h,
        gridPayload.h
    )
    // Matching passes both sides through l_2.L0, and a null query or no match yields an empty
    // string.
    val resolvedGenre = query?.let { target ->
        deduped.firstOrNull { l_2.L0(it.b).toString() == l_2.L0(target).toString() }?.a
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
    val (first, firstLabels) = repository.mergeSections(layoutAsync.await(), summaryAsync.await(), emptyList<String>())
    first to firstLabels
}
