package app.ui

import android.view.Gravity
import android.widget.FrameLayout
import kotlinx.coroutines.coroutineScope

import java.util.concurrent.CancellationException

internal class RetryLoadJob(
    private val holder: MagazineReading,
    private val container: MagazineController,
) {
    suspend fun run() {
        try {
            val fullArticle = coroutineScope(FlowCollectCoroutine(container, holder))
            // The article is stored before the toolbar and content are updated from it.
            holder.article = fullArticle
            container.updateToolbar(fullArticle)
            container.showArticle(holder, fullArticle)
        } catch (error: CancellationException) {
            throw error
        } catch (exception: Exception) {
            // On failure the web view is removed and this status view, with its retry action, is
            // added centered in the container.
            val errorView = container.createStatusView(
                StatusState(
                    message = "دریافت مطلب انجام نشد.",
                    actionText = "تلاش دوباره",
                ),
                SessionLoader(container, 1),
            )
            val showError = {
                container.removeWebView()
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
