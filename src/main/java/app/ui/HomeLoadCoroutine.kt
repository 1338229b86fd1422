package app.ui

import app.lists.ApiUtils

/**
 * Display happens through the two callbacks; the returned list may be null.
 */
private suspend fun HomeScreen.loadHome(user: String): ArrayList<TorrentInfo>? =
    ApiUtils.HOLDER.loadContinueWatching(user, { showCachedHome(it) }, { showLoadedHome(it) })
