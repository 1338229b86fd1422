/*
 * Reports the page's current list with the trimmed reason text, authenticated by currentUserId.
 */
package app.ui

import android.widget.EditText
import org.json.JSONObject

suspend fun UserListsPage.submitReport(reasonField: EditText) {
        val reason = reasonField.text.toString().trim()
        val body = JSONObject().put("reason", reason)
        theme.putJsonWithAuth("user-lists/${state.listId}/report", currentUserId(), body)
    }
