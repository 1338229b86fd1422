/*
 * Packs five unrelated two-argument callbacks into one Lambda type. caseIndex picks the body, and
 * that body casts both arguments and the captured value to the types it expects, so a caseIndex
 * paired with the wrong captured value throws ClassCastException. Every branch returns Unit. Case
 * 0 reads and writes the shared PlaybackTracker fields. The other cases act on the comment
 * session, the comments view, the magazine reading state, or ad diagnostics.
 */
package app.ui

import app.comments.CommentSession
import app.ui.VastParser.AbstractItem
import app.ui.VastParser.AdWrapper
import app.ui.VastParser.EmptyResult
import app.ui.VastParser.LinearAdWrapper
import kotlinx.coroutines.launch

class MultiStepLambda<T>(
    private val caseIndex: Int,
    private val captured: T,
) : kotlin.jvm.internal.Lambda<Any>(2), functions.ReportHandler<Any?, Any?, Any>, functions.DownloadManager<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                val tracker = p1 as w5.b_2
                val hit = p2 as y5.e_2
                val now = android.os.SystemClock.elapsedRealtime()
                val origin = captured as String?
                // Track the screen again when the path changes or after 30 minutes
                if (origin != PlaybackTracker.lastPath || now - PlaybackTracker.startTime >= 1_800_000L) {
                    val screen = y5.d_2(hit, origin)
                    screen.e = origin
                    screen.k(tracker)
                    // Both fields change only after tracking, so repeat calls on the same path do
                    // nothing for 30 minutes. A repeat after 29 minutes is skipped, and one at
                    // 1_800_000 ms tracks again.
                    PlaybackTracker.lastPath = origin
                    PlaybackTracker.startTime = now
                }
                return Unit
            }

            1 -> {
                val result = p1 as Int
                val callback = p2 as (Boolean) -> Unit
                val self = captured as CommentSession
                // The submission runs on the session's scope, so this returns at once and
                // ReportSubmitter2 calls callback later.
                self.scope.launch {
                    ReportSubmitter2(self, callback, result).run()
                }
                return Unit
            }

            2 -> {
                val refresh = p1 as Boolean
                val message = p2 as String
                val _self = captured as CommentsView
                // The composer is re-enabled whatever the outcome. Only a true refresh clears the
                // input, drops the reply target and hides the keyboard.
                _self.busy = false
                _self.sendButton.isEnabled = true
                _self.cancelReplyButton.isEnabled = true
                _self.inputField.isEnabled = true
                _self.sendButton.text = "ارسال دیدگاه"
                if (refresh) {
                    _self.inputField.text.clear()
                    _self.replyTo = null
                    _self.rebuildComposer()
                    _self.sendButton.requestFocus()
                    val activity = _self.activity
                    val imm =
                        activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    imm.hideSoftInputFromWindow(_self.inputField.windowToken, 0)
                }
                // The status message is shown in both outcomes.
                _self.statusView.visibility = android.view.View.VISIBLE
                _self.statusView.text = message
                return Unit
            }

            3 -> {
                val items = p1 as List<MagazineCard>
                val pageNumber = p2 as Int
                val _self = captured as MagazineReading
                _self.discussion = MagazineJson.makePage(pageNumber, items)
                return Unit
            }

            else -> {
                // The log line joins the attempt index and the item kind, so attempt 2 with a
                // wrapper logs VAST_2 WRAPPER.
                val attemptIndex = p1 as Int
                val item = p2 as AbstractItem
                val _self = captured as AdDiagnostics
                _self.log(
                    "VAST_$attemptIndex ${
                        when (item) {
                            is AdWrapper -> "WRAPPER"
                            is LinearAdWrapper -> "MEDIA_FOUND"
                            EmptyResult -> "EMPTY_OR_UNSUPPORTED"
                        }
                    }",
                )
                return Unit
            }
        }
    }
}
