/*
 * Delegates the movies fetch to the repository's fetchHtml call with "movies".
 */
package app.ui

internal class MoviesFetchJob(private val repo: Repository) {
    suspend fun run() = repo.fetchHtml("movies")
}
