/*
 * Suspends until every job in the list has completed, by calling joinAll on it.
 */
package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class ListCollector(
    private val items: List<Job>
) {
    suspend operator fun invoke() {
        items.joinAll()
    }
}
