/*
 * Records a page view for the query through the activity's API, and any throwable is swallowed.
 */
package app.ui

import com.bridador.mobile.MainActivity

class RemoteRequestTask internal constructor(private val activity: MainActivity, private val query: String) {
    suspend fun invokeSuspend() {
        try {
            activity.api.recordPageView(query)
        } catch (t: Throwable) {
            // Failures are ignored.
        }
    }
}
