/*
 * Loads one page of the account's watch history through the repository under the given label and
 * parses it into a TitlePage, throwing IllegalStateException when parsing yields null.
 */
package app.ui

internal class WatchHistoryFetcher(private val repository: WatchProgressSync) {
    suspend operator fun invoke(page: Int, label: String): TitlePage {
        val data = repository.watchRepository.fetchJson("account/watch-history?page=$page", label)
        return ResponseParser.parseItems(data) ?: throw IllegalStateException("Invalid watch history")
    }
}
