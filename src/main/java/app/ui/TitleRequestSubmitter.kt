/*
 * Submits a title request from the request screen and reports the outcome. A server match opens
 * that item, and a newly created wish replaces any entry with the same id in the list. Other
 * replies and errors show feedback, and the finally block re-enables submitting on every path.
 */
package app.ui

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal suspend fun RequestScreen.submitTitleRequest(title: String, note: String, token: String) {
            try {
                val body = JSONObject().put("kind", type).put("title", title)
                if (note.isNotEmpty()) body.put("note", note)
                val payload = api.putJsonWithAuth("account/title-requests", token, body)
                val result = AccountParser.parseMatch(payload as JSONObject)
                when {
                    // While loading is set, the result is dropped without feedback; the catch
                    // blocks check the same flag.
                    loading -> Unit
                    result == null -> showFeedback("پاسخ سرور کامل نبود. دوباره تلاش کنید.", true)
                    result.available && result.matchId.isNotBlank() -> RequestScreen.showItem(this, result)
                    else -> {
                        val wish = result.wish
                        if (result.created && wish != null) {
                            titleField.setText("")
                            noteField.setText("")
                            // Only TitleWish entries are kept, any with the wish's id are removed,
                            // and the new wish goes last.
                            items = (items.filterIsInstance<TitleWish>().filterNot { item -> item.id == wish.id } + wish)
                            renderList()
                            showFeedback(result.message.ifBlank { "درخواست شما ثبت شد." }, false)
                        } else {
                            // Covers a request that was not created and a created one that came
                            // back without a wish.
                            showFeedback(result.message.ifBlank { "این عنوان را قبلاً ثبت کرده\u200cاید." }, true)
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (error: ApiException) {
                if (!loading) showFeedback(error.message ?: "درخواست ثبت نشد.", true)
            } catch (error: Exception) {
                // Timeouts get their own message; any other error gets a generic one.
                if (!loading) showFeedback(
                    if (error is RequestTimeoutException || error is SocketTimeoutException) "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید." else "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید.",
                    true
                )
            } finally {
                // Runs after cancellation as well, so the button is not left disabled.
                submitted = false
                submitButton.isEnabled = true
                linkFocus()
            }
        }
