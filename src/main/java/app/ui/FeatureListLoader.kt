/*
 * Builds categories from the presenter's onSelect result and stores them on the presenter, keeping
 * the previously current feature selected. It stops if the presenter has closed and ignores errors
 * other than cancellation.
 */
package app.ui

import kotlinx.coroutines.CancellationException

/** Loads the feature-list. */
class FeatureListLoader(private val presenter: FeatureCarouselView) {
    suspend fun run() {
        try {
            val categories = CategoryCatalog.buildCategories(presenter.onSelect())
            if (presenter.closed) return
            val currentKey = presenter.currentFeature.key
            presenter.features = categories
            // A missing key gives -1, which coerceAtLeast turns into 0, the first feature.
            presenter.currentIndex = categories.indexOfFirst { it.key == currentKey }.coerceAtLeast(0)
            presenter.featuresLoaded = true
            presenter.scrollToFeature(presenter.currentIndex, false)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Loading failures are ignored.
        }
    }
}
