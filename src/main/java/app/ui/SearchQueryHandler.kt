package app.ui

import com.bridador.mobile.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchQueryHandler(
    private val activity: PlayerActivity,
    private val handler: AdDiagnostics
) {
    suspend operator fun invoke(source: String): Any? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. A failed request yields null.
        runCatching { XmlRequestSender(source, handler)(this) }.getOrNull()
    }
}
