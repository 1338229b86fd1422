/*
 * Runs the picker's retry for a chosen range as a coroutine body: RangeSelectionJob.invoke hands
 * its range to selectRange, which calls onRetry and then dismisses the screen.
 */
package app.ui

import java.util.concurrent.CancellationException

private suspend fun MenuScreen.selectRange(rangeStart: Int, rangeEnd: Int) {
            try {
                onRetry(rangeStart, rangeEnd)
                dismiss()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops without the failure message.
                throw e
            } catch (e: Exception) {
                // On any other failure the screen stays open with loading cleared, so a new choice
                // can be made.
                loading = false
                showMessage("پخش ممکن نشد؛ برای تلاش دوباره، قسمت را انتخاب کنید.")
            }
        }

/** Coroutine body that starts the chosen episode from the picker (selectRange). */
class RangeSelectionJob(
    private val screen: MenuScreen,
    private val rangeStart: Int,
    private val rangeEnd: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.selectRange(rangeStart, rangeEnd)
}
