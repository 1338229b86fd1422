package app.ui

import app.lists.ApiUtils

/**
 * Display happens through the two callbacks; the returned list may be null.
 */
private suspend fun HomeScreen.loadHome(user: String): ArrayList<TorrentInfo>? =
    run {
        // The titles kept from the last load stay shown until the account's history arrives.
        showCachedHome(history)
        val fetcher = WatchHistoryFetcher(historyRepository.sync)
        ArrayList(ApiUtils.HOLDER.loadContinueWatching(user, historyRepository) { page, label -> fetcher(page, label) })
    }.also { showLoadedHome(it) }
