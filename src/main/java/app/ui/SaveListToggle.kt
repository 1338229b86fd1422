package app.ui

import org.json.JSONObject

class SaveListToggle(
    private val listsPage: UserListsPage,
    private val list: JSONObject
) {
    suspend operator fun invoke() {
        val listId = listsPage.state.listId
        // A missing "is_saved" reads as false, so the request then asks to save.
        val wasSaved = list.optBoolean("is_saved")
        listsPage.theme.putJsonWithAuth(
            path = "user-lists/$listId/save",
            token = listsPage.currentUserId(),
            body = JSONObject().put("saved", !wasSaved)
        )
    }
}
