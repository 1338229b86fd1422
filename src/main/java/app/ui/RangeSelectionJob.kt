package app.ui

import java.util.concurrent.CancellationException

private suspend fun MenuScreen.selectRange(rangeStart: Int, rangeEnd: Int) {
            try {
                onRetry(rangeStart, rangeEnd)
                dismiss()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loading = false
                showMessage("پخش ممکن نشد؛ برای تلاش دوباره، قسمت را انتخاب کنید.")
            }
        }
