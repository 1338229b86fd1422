/*
 * Fetches the URL through a TimedApiRequest built from the TLS client and 8000L, asking for XML.
 * It returns whatever the listener's parse makes of the response.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

internal class XmlRequestSender(
    private val url: String,
    private val listener: AdDiagnostics
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val client = TimedApiRequest(TlsSupport.getTlsClient(), 8000L)

        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/xml, text/xml, */*")
            .build()

        return client.execute(request) { listener.parse(it) }
    }
}
