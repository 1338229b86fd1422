package app.ui

import androidx.lifecycle.i0_2
import http.RequestBuilder

/**
 * A new TimedApiRequest is built on every call.
 */
private suspend fun timedRequest(url: String) =
    TimedApiRequest(tlsHttpClient(), 15_000L)
        .execute(RequestBuilder().url(url).build(), i0_2.L)

/** The shared client over the app's TLS trust (TlsSupport). */
private fun tlsHttpClient() = TlsSupport.getTlsClient()
