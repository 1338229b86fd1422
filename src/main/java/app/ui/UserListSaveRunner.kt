/*
 * Saves a user list from a dialog. It creates the list through putJsonWithAuth when none exists,
 * or posts to that list's id otherwise. It then unwraps the response data and hands it to
 * onSuccess. Failures other than cancellation are written to the error view, and the dialog stays
 * open.
 */
package app.ui

import android.app.AlertDialog
import android.widget.TextView
import app.lists.ApiUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

// Creates the list when there is none yet, otherwise updates it; on failure the error is shown.
internal class UserListSaveRunner(
	private val existingList: JSONObject?, private val api: ApiClient,
	private val payload: JSONObject, private val listType: String,
	private val dialog: AlertDialog, private val onSuccess: (JSONObject) -> Unit,
	private val errorView: TextView
) : suspend (CoroutineScope) -> Unit {
	/** Started from Java, whose launch call passes an unused continuation slot last. */
	constructor(existingList: JSONObject?, api: ApiClient, payload: JSONObject, listType: String, dialog: AlertDialog,
		onSuccess: (JSONObject) -> Unit, errorView: TextView, @Suppress("UNUSED_PARAMETER") completion: Any?) :
		this(existingList, api, payload, listType, dialog, onSuccess, errorView)

	override suspend operator fun invoke(scope: CoroutineScope) {
		try {
			(if (existingList == null) {
				api.putJsonWithAuth("user-lists", listType, payload)
			} else {
				api.postJson("user-lists/${existingList.optString("id")}", listType, payload)
			}).let(ApiUtils::extractData)
				.also {
					// Checked before touching the dialog, so a cancelled job neither dismisses it
					// nor calls onSuccess.
					scope.ensureActive()
					dialog.dismiss()
					onSuccess(it)
				}

		} catch (e: CancellationException) {
			// Cancellation is rethrown so it is not shown as an error.
			throw e
		} catch (e: Exception) {
			errorView.text = ApiUtils.errorMessage(e)
			// Both buttons are enabled again so the dialog can be submitted or dismissed after a
			// failure.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = true
		}
	}

}
