/*
 * One click listener class serves many unrelated views. The kind code picks a branch, and each
 * branch casts target and argument to the types that branch expects before acting on them. If kind
 * is paired with the wrong target or argument, the cast fails with a ClassCastException when the
 * view is clicked, not when the listener is built. Any kind outside 0 to 10 falls to the final
 * branch. The listener holds no state of its own; whatever it changes lives on the target or the
 * argument.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class ClickHandler4(
    private val target: Any,
    private val kind: Int,
    private val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as DetailScreen).selectSection(argument as String, true)
            1 -> {
                // The BooleanRef is shared with whoever created the listener, so writing its
                // element makes the new bookmark state visible outside this click.
                val marked = argument as Ref.BooleanRef
                // When bookmarking is disabled, the click is handed to onBookmarkClicked instead,
                // and the shared flag is left unchanged.
                if ((target as DetailScreen).isBookmarkDisabled) {
                    target.onBookmarkClicked()
                } else {
                    marked.element = target.boldFont2()
                    target.updateBookmarkButton(marked.element)
                }
            }
            2 -> (target as DownloadListRenderer).onStateChange(argument as OfflineTitle)
            3 -> {
                val drawer = target as SearchDrawerView
                val button = argument as ImageView
                // The search runs with the drawer's current query text, and the keyboard is then
                // hidden using the button's window token. If there is no input service, the hide
                // is simply skipped.
                drawer.search(drawer.timedTextQuery.text.toString(), true)
                val imm = drawer.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(button.windowToken, 0)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onMovie = target as (JSONObject) -> Unit
                // Here the target is itself a callback, so the JSON object is passed to it
                // unchanged.
                onMovie(argument as JSONObject)
            }
            5 -> {
                val screen = target as AuthScreen
                val input = argument as OtpEditText
                (screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            // Kinds 5 and 10 ask for the keyboard implicitly on an OTP field, while this kind does
            // the same for a plain EditText and tolerates a missing input service.
            6 -> {
                val screen = target as AuthScreen
                val input = argument as EditText
                val imm = screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            7 -> {
                val holder = target as BellItemHolder
                val inbox = argument as InboxScreen
                val item = holder.callback
                // If the holder has no bound item, the click does nothing at all.
                if (item != null) {
                    val id = item.id
                    // The item is selected and shown before the read check, so it is displayed
                    // even when it is already read.
                    inbox.selectedId = id
                    inbox.showMessage(item)
                    // A read job that is still running blocks a second one, and a null job counts
                    // as not active.
                    if (inbox.readJob?.isActive != true) {
                        // Only mark as read when this notification is listed as unread.
                        if (inbox.items.any { (it as AccountNotification).id == id && !it.read }) {
                            // With a pending request the id goes to markAsRead; otherwise a new
                            // job is launched on the inbox scope, but only if the session has a
                            // token.
                            if (inbox.pendingRequest != null) {
                                inbox.markAsRead(id)
                            } else {
                                val token = inbox.session.current()?.token
                                if (token != null) {
                                    // The launched job is stored in readJob, which is what the
                                    // active check above tests on the next click.
                                    inbox.readJob = inbox.scope.launch { NotificationReadJob(inbox, id, token).run(this) }
                                }
                            }
                        }
                    }
                    val ui = inbox.formatter
                    // Compact layouts show the body in a scrollable dialog with 20 dp side
                    // padding, 16 dp top and bottom padding and 5 dp extra line spacing. Other
                    // layouts only move focus to the reader scroll view.
                    if (ui.isCompact()) {
                        val body = inbox.formatter.label(item.body, 15f, inbox.viewFactory.primaryText)
                        body.setPadding(ui.dp(20), ui.dp(16), ui.dp(20), ui.dp(16))
                        body.setLineSpacing(ui.dp(5).toFloat(), 1.0f)
                        val activity = inbox.activity
                        val builder = AlertDialog.Builder(activity).setTitle(item.title)
                        val scroll = ScrollView(activity)
                        scroll.addView(body)
                        // The positive button has no listener, so it only dismisses the dialog.
                        builder.setView(scroll).setPositiveButton("بستن", null).show()
                    } else {
                        inbox.readerScroll.requestFocus()
                    }
                }
            }
            8 -> {
                val dialog = target as ChapterPickerDialog
                @Suppress("UNCHECKED_CAST")
                val action = argument as () -> Unit
                // The action runs only while the dialog is open, so a click after it closes is
                // ignored.
                if (!dialog.isClosed) action()
            }
            9 -> {
                val screen = target as ProfileAuthScreen
                val profile = argument as ProfileInfo
                if (screen.manageMode) {
                    screen.selectProfile(profile)
                } else {
                    // Outside manage mode the card activates the profile; its answer is parsed and
                    // the screen is done.
                    screen.startVerification(ProfileActivation(screen, profile, null), null, PlayerCallback(screen, 0))
                }
            }
            10 -> {
                val screen = target as ProfileAuthScreen
                val input = argument as OtpEditText
                (screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // The wish's match fields are packed into a JSON object under the type, id and
                // name keys and passed to the request screen's onOpen callback.
                argument as StoredTitleWish
                val movie = JSONObject()
                    .put("type", argument.matchType)
                    .put("id", argument.matchId)
                    .put("name", argument.matchName)
                (target as RequestScreen).onOpen.invoke(movie)
            }
        }
    }
}
