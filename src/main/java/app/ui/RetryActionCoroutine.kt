/*
 * Runs a request for UserListsPage and clears its loading flag on success and failure alike;
 * success calls onComplete after a cancellation check, failure toasts the exception message or a
 * default.
 */
package app.ui

import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.retryAction(
    request: suspend () -> Unit,
    screen: UserListsPage,
    onComplete: () -> Unit,
) {
    try {
        request()
        ensureActive()
        screen.loading = false
        onComplete()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        screen.loading = false
        Toast.makeText(screen.activity, e.message ?: "انجام نشد؛ دوباره تلاش کنید.", Toast.LENGTH_LONG).show()
    }
}
