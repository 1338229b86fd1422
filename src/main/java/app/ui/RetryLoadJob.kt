/*
 * Loads the full article for the current magazine item, stores it on holder, and has container
 * show it with an updated toolbar. Any failure except cancellation replaces the web container's
 * content with a centered error status view that offers a retry.
 */
package app.ui

import android.view.Gravity
import android.widget.FrameLayout
import kotlinx.coroutines.coroutineScope

import java.util.concurrent.CancellationException

internal class RetryLoadJob(
    private val holder: MagazineReading,
    private val container: MagazineController,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Started from Java (showCurrentArticle), whose launch call passes an unused continuation slot last. */
    constructor(container: MagazineController, holder: MagazineReading, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(holder, container)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // coroutineScope runs FlowCollectCoroutine as its block and returns only once that
            // block and any children it launched have finished.
            val fullArticle = coroutineScope(FlowCollectCoroutine(container, holder))
            holder.article = fullArticle
            container.updateToolbar(fullArticle)
            container.showArticle(holder, fullArticle)
        } catch (error: CancellationException) {
            throw error
        } catch (exception: Exception) {
            val errorView = container.createStatusView(
                StatusState(
                    "دریافت مطلب انجام نشد.", false,
                    "تلاش دوباره", null, 0,
                ),
                SessionLoader(container, 1),
            )
            val showError = {
                container.clearWebContainer()
                container.container.addView(
                    errorView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                    ),
                )
            }

            showError()
        }
    }
}
