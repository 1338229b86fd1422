package app.ui

import org.json.JSONObject

/**
 * Where the continue-watching row reads history from: the progress records kept on this device
 * (WatchProgressSync) and, through it, the account's watch-history pages.
 */
class HistoryRepository(val sync: WatchProgressSync) {
    /** The unfinished titles of this device's progress records, at most eight. */
    suspend fun recentItems(): List<JSONObject> = sync.refreshContinueWatching()
}
