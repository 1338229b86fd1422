package app.ui

import kotlinx.coroutines.withTimeoutOrNull

// Gives the request at most two seconds.
private suspend fun SessionHost.DelayedActionCoroutine(request: MagazineReading) =
    withTimeoutOrNull(2_000) { SafeFetchRunner2(request) }
