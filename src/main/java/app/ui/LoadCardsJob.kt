/*
 * Loads sliders, home boxes and home sections for id concurrently in the caller's scope. It
 * returns them in that order once all three finish.
 */
package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadCards(activity: MainActivity, id: String): Triple<Any?, Any?, Any?> {
    val reactions = async { loadSliders(activity, id) }
    val audience = async { loadHomeBoxes(activity, id) }
    val live = async { loadHomeSections(activity, id) }
    return Triple(reactions.await(), audience.await(), live.await())
}
