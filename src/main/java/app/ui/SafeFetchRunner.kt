package app.ui

import java.util.concurrent.CancellationException

// Yields null when the fetch fails for any reason other than cancellation.
internal class SafeFetchRunner(
	private val client: SessionHost,
	private val request: TaskRequest
) {
	suspend operator fun invoke(): Any? {
		return try {
			client.linkResolver.fetchComments(request.url)
		} catch (e: CancellationException) {
			// Cancellation is rethrown so the calling coroutine still stops instead of getting
			// null.
			throw e
		} catch (e: Exception) {
			null
		}
	}

}
