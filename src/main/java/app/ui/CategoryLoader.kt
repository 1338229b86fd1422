package app.ui

import app.lists.ApiUtils
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Fetches the category list and updates the screen only while its view is still alive. */
internal class CategoryLoader(private val fragment: CategoryBrowser) : suspend (CoroutineScope) -> Unit {
  /** The loader as the coroutine body the screen launches. */
  constructor(fragment: CategoryBrowser, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) : this(fragment)

  override suspend fun invoke(scope: CoroutineScope) = load(scope)

  /**
   * The fetch sends the content token that the screen's onRetry hook gives.
   */
  suspend fun load(scope: CoroutineScope) {
    try {
      val outgoing = fragment.api.fetchJson("categories", fragment.onRetry() as String?)
      val items = ApiUtils.parseUniqueItems(outgoing)
      // Cancellation is rechecked after the fetch so a cancelled load never writes items to the
      // screen.
      scope.ensureActive()
      if (!fragment.viewDestroyed) {
        fragment.state.items = items
        fragment.showResults()
      }
    } catch (cancel: CancellationException) {
      // Rethrown so cancellation is never shown as a fetch error by the handler below.
      throw cancel
    } catch (error: Exception) {
      if (!fragment.viewDestroyed) {
        fragment.countLabel.text = "دریافت انجام نشد"
        fragment.showError(
          "دسته‌بندی‌ها در دسترس نیستند",
          if (error is RequestTimeoutException || error is SocketTimeoutException)
            "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
          else "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید.",
          "تلاش دوباره"
        )
      }
    } finally {
      // Runs after success, failure and cancellation, re-enabling refresh only while the view
      // exists.
      if (!fragment.viewDestroyed) {
        fragment.refreshButton.isEnabled = true
        fragment.refreshButton.alpha = 1f
      }
    }
  }
}
